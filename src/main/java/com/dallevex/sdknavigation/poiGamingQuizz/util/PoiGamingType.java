/*
 * Maps each gaming POI kind to the integer type code compared with getTypePoi.
 */
package com.dallevex.sdknavigation.poiGamingQuizz.util;

public enum PoiGamingType{
   DIRECTION(1), DEPART(9),ARRIVEE(10),QUIZZ(11),QRCODE(12),TEXTE(13);
   public  final int value;
   private  PoiGamingType(int val) {
       value = val;
   }
}
