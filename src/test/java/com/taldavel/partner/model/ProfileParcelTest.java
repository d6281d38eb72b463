/*
 * Builds a ProfileResponseData from JSON with Gson, writes it to a Parcel and reads it back
 * through CREATOR, then checks that each part survived the round trip. The JSON covers a nested
 * object, arrays of objects, several message strings and two boolean flags.
 */
package com.taldavel.partner.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A profile passed through an Intent comes back as it went. */
@RunWith(RobolectricTestRunner.class)
public class ProfileParcelTest {

    @Test
    public void profileSurvivesTheParcel() {
        // Each key feeds one later assertion. The two booleans hold different values, true and
        // false, so a swapped or dropped flag shows.
        ProfileResponseData profile = new Gson().fromJson("{\"id\":\"7\",\"name\":\"Sample Store\","
                + "\"qrcode_files\":{\"type\":\"qr\"},"
                + "\"qrcode_files_new\":[{\"type\":\"qr_new\",\"url\":\"https://partnerhub.example/qr.png\"}],"
                + "\"files\":[{\"type\":\"pan\",\"url\":\"https://partnerhub.example/pan.png\"}],"
                + "\"bank_details\":{\"bank_name\":\"State Bank\",\"ifsc_code\":\"SBIN0000001\"},"
                + "\"bank_updated_error_message\":\"updated\",\"bank_pending_error_message\":\"pending\","
                + "\"bank_status_reject_reason\":\"rejected\",\"can_update_ifsc\":true,"
                + "\"attach_qrcode_button\":false}", ProfileResponseData.class);

        Parcel parcel = Parcel.obtain();
        profile.writeToParcel(parcel, 0);
        // Reading starts at the current data position, which after writing is the end, so it is
        // reset to 0 first.
        parcel.setDataPosition(0);
        ProfileResponseData back = ProfileResponseData.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("Sample Store", back.getName());
        assertEquals("qr", back.getQrcode_files().getType());
        assertEquals("qr_new", back.getQrcode_files_new()[0].getType());
        assertEquals("pan", back.getFiles()[0].getType());
        assertEquals("SBIN0000001", back.getBnkDetail().getIfsc_code());
        assertEquals("updated", back.getBank_updated_error_message());
        assertEquals("pending", back.getBank_pending_error_message());
        // Getter names do not all follow the JSON keys: bank_status_reject_reason is read back
        // through getReject_reason, and bank_details through getBnkDetail.
        assertEquals("rejected", back.getReject_reason());
        assertTrue(back.getCan_update_ifsc());
        assertFalse(back.getAttach_qrcode_button());
    }
}
