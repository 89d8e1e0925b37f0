/*
 * Holds event payload classes. SentEvent carries a message and an optional reference, which stays
 * null when the one-argument constructor is used.
 */
package com.dallevex.MPMhikesPresentation.base;

public class Events {
    public static class SentEvent {
        private String message;
        /**
         * Set only by the two-argument constructor; there are no setters, so both fields are fixed
         * after construction.
         */
        private String reference;

        public SentEvent(String message) {
            this.message = message;
        }

        public SentEvent(String message, String reference) {
            this.message = message;
            this.reference = reference;
        }

        public String getReference() {
            return reference;
        }

        public String getMessage() {
            return message;
        }
    }

}
