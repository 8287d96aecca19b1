package D1;

import androidx.room.RoomOpenHelper;

/** Stand-in for room's RoomOpenHelper.ValidationResult under its shrunk name. */
public class L_2 extends RoomOpenHelper.ValidationResult {
    public L_2(boolean isValid, String expectedFoundMsg) {
        super(isValid, expectedFoundMsg);
    }
}
