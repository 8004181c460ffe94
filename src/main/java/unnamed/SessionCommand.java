/*
 * A media session command: either predefined, with a nonzero code, or custom, with code 0 plus an
 * action string and extras. It round-trips through a Bundle under the keys "0", "1" and "2".
 * Equality and hashing use the code and the action but not the extras. The static lists group
 * command codes into an empty list, the single code 40010, and the codes 50000 to 50006.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Objects;

public final class SessionCommand {
    public static final ArrayImmutableSeq EMPTY_ARGS;
    public static final ArrayImmutableSeq CUSTOM_ARGS;
    public static final ArrayImmutableSeq VALUE_ARGS;
    public static final ArrayImmutableSeq FALLBACK_ARGS;
        public static final String FIELD_COMMAND_CODE;
        public static final String FIELD_CUSTOM_ACTION;
        public static final String FIELD_CUSTOM_EXTRAS;
        public final int commandCode;
        public final String customAction;
        public final Bundle customExtras;

    static {
        SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
        EMPTY_ARGS = ArrayImmutableSeq.EMPTY;
        CUSTOM_ARGS = ImmutableSeq.of(40010);
        Object[] commandCodes = {50000, 50001, 50002, 50003, 50004, 50005, 50006};
        SharedSupport.checkElementsNotNull(7, commandCodes);
        VALUE_ARGS = ImmutableSeq.fromArray(7, commandCodes);
        FALLBACK_ARGS = EMPTY_ARGS;
        String str = MediaUtil.deviceInfo;
        FIELD_COMMAND_CODE = "0";
        FIELD_CUSTOM_ACTION = "1";
        FIELD_CUSTOM_EXTRAS = "2";
    }

    /**
     * Custom commands always carry code 0. A null action or null extras throws here, and the
     * extras are copied into a new Bundle.
     */
    public SessionCommand(String action, Bundle customExtras) {
        this.commandCode = 0;
        action.getClass();
        this.customAction = action;
        customExtras.getClass();
        this.customExtras = new Bundle(customExtras);
    }

    public SessionCommand(int commandCode) {
        // Code 0 is reserved for custom commands, so it is rejected here; predefined commands get
        // an empty action and empty extras.
        ComposeUtilsKt.checkArgumentWithMessage("commandCode shouldn't be COMMAND_CODE_CUSTOM", commandCode != 0);

        this.commandCode = commandCode;
        this.customAction = "";
        this.customExtras = Bundle.EMPTY;
    }

    public static SessionCommand fromBundle(Bundle bundle) {
        int commandCode = bundle.getInt(FIELD_COMMAND_CODE, 0);

        // A missing code reads as 0, which selects the custom branch; that branch throws if the
        // action key is absent.
        if (commandCode != 0) {
            return new SessionCommand(commandCode);
        }
        String customAction = bundle.getString(FIELD_CUSTOM_ACTION);
        customAction.getClass();

        Bundle extras = bundle.getBundle(FIELD_CUSTOM_EXTRAS);
        extras = MediaUtil.sanitizeBundle(extras);
        if (extras == null) {
            extras = Bundle.EMPTY;
        }
        return new SessionCommand(customAction, extras);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        int i = this.commandCode;
        bundle.putInt(FIELD_COMMAND_CODE, i);
        bundle.putString(FIELD_CUSTOM_ACTION, this.customAction);
        bundle.putBundle(FIELD_CUSTOM_EXTRAS, this.customExtras);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two commands with the same code and action but different extras are equal.
        if (!(obj instanceof SessionCommand)) {
            return false;
        }
        SessionCommand sessionCommand = (SessionCommand) obj;
        return this.commandCode == sessionCommand.commandCode && TextUtils.equals(this.customAction, sessionCommand.customAction);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.customAction, Integer.valueOf(this.commandCode));
    }
}
