/*
 * Stores and reads one string per named record store, always in record 1, and creates the store on
 * first use. Get returns an empty string when the store has no record or any RecordStore call
 * fails. Set overwrites record 1 or adds it, and ignores failures.
 */
package MelnoVio;

import javax.microedition.rms.RecordStore;

// one value a name, kept in the MIDlet's RecordStore
public class rms_counter {

    static String Get(String name) {
        try {
            RecordStore rs = RecordStore.openRecordStore(name, true);
            String value = rs.getNumRecords() > 0 ? new String(rs.getRecord(1)) : "";
            rs.closeRecordStore();
            return value;
        } catch (Exception e) {
            return "";
        }
    }

    static void Set(String name, String value) {
        try {
            RecordStore rs = RecordStore.openRecordStore(name, true);
            // getBytes here and new String in Get both use the platform default encoding.
            byte[] data = value.getBytes();
            if (rs.getNumRecords() > 0) {
                rs.setRecord(1, data, 0, data.length);
            } else {
                rs.addRecord(data, 0, data.length);
            }
            rs.closeRecordStore();
        } catch (Exception e) {
        }
    }
}
