package com.pellatec.smallcredit.ui.activities.easeWebview.action;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.pellatec.smallcredit.model.ContactInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's address book: each contact's name and phone numbers.
 */
final class AddressBook {

    private AddressBook() {
    }

    /** One entry per number, in the address book's order; empty when it cannot be read. */
    static List<ContactInfo> read(Context context) {
        List<ContactInfo> contacts = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                ContactInfo contact = new ContactInfo();
                contact.setName(cursor.getString(0));
                contact.setPhone(cursor.getString(1));
                contacts.add(contact);
            }
        } finally {
            cursor.close();
        }
        return contacts;
    }
}
