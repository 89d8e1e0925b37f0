package com.dallevex.sdknavigation.poinative.enums;

/**
 * The type of a picture row of a POI page (image 0, panorama 4, 360° still 6, ...), compared with
 * MpDetailsPoi.getType() to choose how the picture is shown; the same values as typePoiContent.
 */
public enum typeImage {
    image(0),
    text(1),
    quizz(2),
    video(3),
    panorama(4),
    audio(5),
    still360(6);

    /**
     * Each number must stay equal to the one of the same name in typePoiContent, since both are
     * compared with the same getType().
     */
    private final int intValue;

    typeImage(int intValue) {
        this.intValue = intValue;
    }

    public int getIntValue() {
        return intValue;
    }
}
