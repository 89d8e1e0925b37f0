/*
 * Quiz callbacks: score against the maximum points, and whether an answer was right.
 */
package com.dallevex.sdknavigation.poinative.interfaces;

public interface ResponseQuizInteraction {
        void updateLevel(int score, int nbMaxPoint, Boolean finished);

    void showResponse(Boolean isGoodAnswer);
}
