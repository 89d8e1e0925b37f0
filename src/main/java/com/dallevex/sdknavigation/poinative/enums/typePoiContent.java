package com.dallevex.sdknavigation.poinative.enums;

/**
 * The kinds of content rows of a POI page: the values of MpDetailsPoi.getType() and the view
 * types of PoiNativeAdapter.
 */
public enum typePoiContent {
    image(0),
    text(1),
    quizz(2),
    video(3),
    panorama(4),
    audio(5),
    still360(6);

    /**
     * The stored row type is this number, not ordinal(), so each constant must keep its value when
     * constants are added or reordered.
     */
    private final int intValue;

    typePoiContent(int intValue) {
        this.intValue = intValue;
    }

    public int getIntValue() {
        return intValue;
    }
}
