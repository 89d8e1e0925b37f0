// Stand-in for MultiContactPicker's result item (com.wafflecopter.multicontactpicker, not
// served): one picked contact, its name and its phone numbers.
package com.wafflecopter.multicontactpicker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String displayName;
    private final ArrayList<RxContacts.PhoneNumber> phoneNumbers;

    public ContactResult(String displayName, List<RxContacts.PhoneNumber> phoneNumbers) {
        this.displayName = displayName;
        this.phoneNumbers = new ArrayList<>(phoneNumbers);
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<RxContacts.PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }
}
