/*
 * Read-only model of a weather answer: the place name, a time value, a list of conditions, and the
 * main and wind figures, each nested class holding a few numbers or texts. The Gson converter
 * fills instances from JSON and matches fields by name, so renaming a field breaks the mapping.
 */
package com.dallevex.MPMhikesPresentation.detailsHike.weather.Model;

import java.util.List;

/**
 * The weather service's answer for a place, the parts the details screen shows.
 */
public class WeatherResult {

    private String name;
    private long dt;
    /**
     * A field missing from the JSON stays null, or 0 for numbers, so check weather, main and wind
     * for null before use.
     */
    private List<Weather> weather;
    private Main main;
    private Wind wind;

    public String getName() {
        return name;
    }

    public long getDt() {
        return dt;
    }

    public List<Weather> getWeather() {
        return weather;
    }

    public Main getMain() {
        return main;
    }

    public Wind getWind() {
        return wind;
    }

    public static class Weather {
        private int id;
        private String main;
        private String description;
        private String icon;

        public int getId() {
            return id;
        }

        public String getMain() {
            return main;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class Main {
        private double temp;
        private double pressure;
        private double humidity;

        public double getTemp() {
            return temp;
        }

        public double getPressure() {
            return pressure;
        }

        public double getHumidity() {
            return humidity;
        }
    }

    public static class Wind {
        private double speed;
        private double deg;

        public double getSpeed() {
            return speed;
        }

        public double getDeg() {
            return deg;
        }
    }
}
