// Stand-in for MultiContactPicker's contact types (com.wafflecopter.multicontactpicker, not
// served): the code only uses RxContacts.PhoneNumber, one phone number of a picked contact.
package com.wafflecopter.multicontactpicker;

import java.io.Serializable;

public final class RxContacts {

    private RxContacts() {
    }

    public static class PhoneNumber implements Serializable {
        private static final long serialVersionUID = 1L;

        private final String number;

        public PhoneNumber(String number) {
            this.number = number;
        }

        public String getNumber() {
            return number;
        }
    }
}
