// Stand-in for MultiContactPicker's picker screen (com.wafflecopter.multicontactpicker, not
// served): a plain list of the contacts that have a phone number (read from the contacts
// provider, which needs READ_CONTACTS), one tick box a contact, and a button that returns the
// ticked ones with RESULT_OK in MultiContactPicker.EXTRA_RESULT_SELECTION. Back cancels.
package com.wafflecopter.multicontactpicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads phone rows from the contacts provider sorted by name and groups them by contact id into
 * one ContactResult each, in the order each id first appears. It then shows one label per contact,
 * the name followed by its numbers, in a multiple-choice list. List positions follow the contacts
 * list, so finishWithSelection maps each checked position straight back to its contact. finish
 * applies the closing animations passed in by MultiContactPicker.Builder.
 */
public class MultiContactPickerActivity extends Activity {

    static final String EXTRA_CLOSE_ENTER = "com.wafflecopter.multicontactpicker.CLOSE_ENTER";
    static final String EXTRA_CLOSE_EXIT = "com.wafflecopter.multicontactpicker.CLOSE_EXIT";

    private final List<ContactResult> contacts = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contacts.addAll(readContacts());

        List<String> labels = new ArrayList<>();
        for (ContactResult contact : contacts) {
            StringBuilder label = new StringBuilder(contact.getDisplayName());
            for (RxContacts.PhoneNumber number : contact.getPhoneNumbers()) {
                label.append('\n').append(number.getNumber());
            }
            labels.add(label.toString());
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithSelection();
            }
        });
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private List<ContactResult> readContacts() {
        Map<String, String> names = new LinkedHashMap<>();
        Map<String, List<RxContacts.PhoneNumber>> numbers = new LinkedHashMap<>();
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    String name = cursor.getString(1);
                    String number = cursor.getString(2);
                    if (id == null || number == null) {
                        continue;
                    }
                    names.put(id, name == null ? number : name);
                    List<RxContacts.PhoneNumber> list = numbers.get(id);
                    if (list == null) {
                        list = new ArrayList<>();
                        numbers.put(id, list);
                    }
                    list.add(new RxContacts.PhoneNumber(number));
                }
            }
        } catch (SecurityException e) {
            // READ_CONTACTS not granted: the list stays empty.
        }
        List<ContactResult> result = new ArrayList<>();
        for (Map.Entry<String, String> entry : names.entrySet()) {
            result.add(new ContactResult(entry.getValue(), numbers.get(entry.getKey())));
        }
        return result;
    }

    private void finishWithSelection() {
        ArrayList<ContactResult> selection = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < contacts.size(); i++) {
            if (checked != null && checked.get(i)) {
                selection.add(contacts.get(i));
            }
        }
        Intent data = new Intent();
        data.putExtra(MultiContactPicker.EXTRA_RESULT_SELECTION, selection);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        int enter = getIntent().getIntExtra(EXTRA_CLOSE_ENTER, 0);
        int exit = getIntent().getIntExtra(EXTRA_CLOSE_EXIT, 0);
        if (enter != 0 || exit != 0) {
            overridePendingTransition(enter, exit);
        }
    }
}
