/*
 * Decodes Parcel data into one of thirty types through a single Parcelable.Creator, with the
 * constant given to the constructor choosing which type an instance builds and which array type it
 * allocates. Every branch except kind 26 uses one pattern. ParcelReader.validateHeader yields an
 * end position, and a loop reads one int header per field and takes its low 16 bits as a field id.
 * Known ids go to the matching ParcelReader call, the rest go to skipField, and ensureAtEnd gets
 * the same end bound before the constructor runs. So fields may arrive in any order, a repeated id
 * keeps the last value read, and a missing id leaves the local's starting value. Several branches
 * read nested objects through the CREATOR of types that other kinds here return, and newArray must
 * map each kind to the same type that createFromParcel returns for it.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.ClearTokenRequest;
import com.google.android.gms.auth.api.identity.RevokeAccessRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

/**
 * Each instance decodes exactly one type, fixed by kind. The class implements the raw
 * Parcelable.Creator, so createFromParcel is typed to return Object and newArray Object[],
 * although the runtime element type still follows the kind.
 */
public final class MultiTypeParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray, and being final it cannot change
     * after construction. Values 0 to 28 name specific types. Any other value, negative or larger,
     * falls through to the default branches, which build StringArrayResult.
     */
    public final int kind;

    /**
     * Accepts any int without a check. An out-of-range kind such as 99 does not fail here; it
     * quietly decodes and allocates StringArrayResult instead.
     */
    public MultiTypeParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one object's fields from the parcel's current position onward. Which fields are read,
     * and into which type, depends only on kind; the data itself never chooses the type.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case except 26 declares its locals with the value the result gets when that field
        // is missing. That value is 0, false or null, except for -1 in case 8 and empty strings in
        // case 12.
        switch (this.kind) {
            // Three ids: two ints under 1 and 2 and an Intent under 3, defaulting to 0, 0 and
            // null.
            case 0: {
                // The position returned by ParcelReader.validateHeader bounds the field loop below
                // and is handed again to ensureAtEnd after it.
                final int end = ParcelReader.validateHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                Intent intent = null;
                // The loop runs only while the position is before end. If validateHeader returns a
                // position not past the current one, the body never runs and the result gets 0, 0
                // and a null Intent.
                while (parcel.dataPosition() < end) {
                    // The whole int is kept and passed on to each reader call, while only its cast
                    // value below chooses the case.
                    final int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits as an unsigned field id. A header of
                    // 0x00080003 therefore selects case 3, while 0x00080011 yields id 17, which
                    // this branch does not list.
                    switch ((char) header) {
                        case 1:
                            firstInt = ParcelReader.readInt(header, parcel);
                            // continue restarts the while loop directly; here it acts like break,
                            // since nothing follows the switch inside the loop body.
                            continue;
                        case 2:
                            secondInt = ParcelReader.readInt(header, parcel);
                            continue;
                        case 3:
                            // The Intent is built by the platform's Intent.CREATOR, handed to
                            // ParcelReader.readParcelable together with this field's header.
                            intent = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                            continue;
                        // Ids with no case here, such as 0 or 4, are handed to skipField instead
                        // of raising an error in this switch.
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                // ensureAtEnd receives the same end bound once the loop has exited and before the
                // constructor runs, so whatever it checks is checked before any result object
                // exists.
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow ids 1, 2 and 3. An id seen twice contributes only its last
                // value, because each case overwrites its local.
                return new IntentResult(firstInt, secondInt, intent);
            }
            // Twelve ids, 1 to 12, fill a version int, eight strings, a Uri, a long and a scope
            // list. Every one keeps its default when absent.
            case 1: {
                final int end = ParcelReader.validateHeader(parcel);
                long longValue = 0L;
                int version = 0;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                Uri uri = null;
                String fifthString = null;
                String sixthString = null;
                ArrayList scopes = null;
                String seventhString = null;
                String eighthString = null;
                // Because dispatch is by id, id 8 may come before id 1 in the data and both still
                // land in their own locals.
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            continue;
                        case 2:
                            firstString = ParcelReader.readString(header, parcel);
                            continue;
                        case 3:
                            secondString = ParcelReader.readString(header, parcel);
                            continue;
                        case 4:
                            thirdString = ParcelReader.readString(header, parcel);
                            continue;
                        case 5:
                            fourthString = ParcelReader.readString(header, parcel);
                            continue;
                        case 6:
                            // Id 6 is a Uri built by Uri.CREATOR; without it the account is
                            // constructed with a null Uri.
                            uri = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            continue;
                        case 7:
                            fifthString = ParcelReader.readString(header, parcel);
                            continue;
                        case 8:
                            longValue = ParcelReader.readLong(header, parcel);
                            continue;
                        case 9:
                            sixthString = ParcelReader.readString(header, parcel);
                            continue;
                        case 10:
                            // The scope list is read element by element with Scope.CREATOR and
                            // passed on as the ArrayList the reader returned, or null if id 10
                            // never appears.
                            scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                            continue;
                        case 11:
                            seventhString = ParcelReader.readString(header, parcel);
                            continue;
                        case 12:
                            eighthString = ParcelReader.readString(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments run in id order 1 to 12, with the long from id 8 placed between the
                // strings of ids 7 and 9. A new id therefore needs both a case above and a
                // matching position in this call.
                return new GoogleSignInAccount(version, firstString, secondString, thirdString, fourthString, uri,
                        fifthString, longValue, sixthString, scopes, seventhString, eighthString);
            }
            // Id 1 is a typed list built with FeatureItem.CREATOR, id 2 a boolean that stays false
            // when absent, and ids 3 and 4 are strings.
            case 2: {
                final int end = ParcelReader.validateHeader(parcel);
                ArrayList features = null;
                boolean flag = false;
                String firstString = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            features = ParcelReader.readTypedList(parcel, header, FeatureItem.CREATOR);
                            continue;
                        case 2:
                            flag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 3:
                            firstString = ParcelReader.readString(header, parcel);
                            continue;
                        case 4:
                            secondString = ParcelReader.readString(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new FeatureListRequest(features, flag, firstString, secondString);
            }
            // The smallest field set: an int under id 1 and a boolean under id 2. An object with
            // neither yields VersionedFlag(0, false).
            case 3: {
                final int end = ParcelReader.validateHeader(parcel);
                int number = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number = ParcelReader.readInt(header, parcel);
                            continue;
                        case 2:
                            flag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new VersionedFlag(number, flag);
            }
            // Ten ids fill a version, a scope list, an Account, three booleans under ids 4 to 6,
            // strings under 7, 8 and 10, and an extension list under id 9.
            case 4: {
                final int end = ParcelReader.validateHeader(parcel);
                int version = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                ArrayList scopes = null;
                Account account = null;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                ArrayList extensions = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            continue;
                        case 2:
                            scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                            continue;
                        case 3:
                            // The Account comes from the platform's Account.CREATOR and stays null
                            // when id 3 is absent.
                            account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                            continue;
                        case 4:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 5:
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 6:
                            thirdFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 7:
                            firstString = ParcelReader.readString(header, parcel);
                            continue;
                        case 8:
                            secondString = ParcelReader.readString(header, parcel);
                            continue;
                        case 9:
                            // The raw list from OptionsExtension.CREATOR is only kept here and is
                            // converted after the loop. A repeated id 9 therefore replaces the
                            // whole list rather than adding to it.
                            extensions = ParcelReader.readTypedList(parcel, header, OptionsExtension.CREATOR);
                            continue;
                        case 10:
                            thirdString = ParcelReader.readString(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The extension list goes through GoogleSignInOptions.extensionMap before it reaches
                // the constructor, unlike the other lists, which are passed as read.
                return new GoogleSignInOptions(version, scopes, account, firstFlag, secondFlag, thirdFlag, firstString,
                        secondString, GoogleSignInOptions.extensionMap(extensions), thirdString);
            }
            // Id 1 is read as a list of plain strings rather than a typed list of parcelables, and
            // id 2 as one string; both stay null when missing.
            case 5: {
                final int end = ParcelReader.validateHeader(parcel);
                ArrayList strings = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            strings = ParcelReader.readStringList(header, parcel);
                            continue;
                        case 2:
                            text = ParcelReader.readString(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new StringListResult(strings, text);
            }
            // Id 2 holds a nested AccountResolveRequest, the same type kind 9 returns, read
            // through that type's CREATOR.
            case 6: {
                final int end = ParcelReader.validateHeader(parcel);
                int number = 0;
                AccountResolveRequest resolveRequest = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number = ParcelReader.readInt(header, parcel);
                            continue;
                        case 2:
                            resolveRequest = ParcelReader.readParcelable(parcel, header,
                                    AccountResolveRequest.CREATOR);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new AccountSignInRequest(number, resolveRequest);
            }
            // Two nested objects are read: a ConnectionOutcome under id 2 and an
            // AccountResolveResponse under id 3, the types kinds 27 and 10 return. Either stays
            // null when its id is absent.
            case 7: {
                final int end = ParcelReader.validateHeader(parcel);
                int number = 0;
                ConnectionOutcome outcome = null;
                AccountResolveResponse resolveResponse = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number = ParcelReader.readInt(header, parcel);
                            continue;
                        case 2:
                            outcome = ParcelReader.readParcelable(parcel, header,
                                    ConnectionOutcome.CREATOR);
                            continue;
                        case 3:
                            resolveResponse = ParcelReader.readParcelable(parcel, header,
                                    AccountResolveResponse.CREATOR);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new AccountSignInResponse(number, outcome, resolveResponse);
            }
            // Nine ids fill five ints, two longs and two strings.
            case 8: {
                final int end = ParcelReader.validateHeader(parcel);
                long firstLong = 0L;
                long secondLong = 0L;
                // fifthInt starts at -1 rather than 0. A record without id 9 therefore reaches the
                // constructor with -1 as its last argument, while a missing id 8 gives 0 in the
                // argument before it.
                int fifthInt = -1;
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                int fourthInt = 0;
                String firstString = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = ParcelReader.readInt(header, parcel);
                            continue;
                        case 2:
                            secondInt = ParcelReader.readInt(header, parcel);
                            continue;
                        case 3:
                            thirdInt = ParcelReader.readInt(header, parcel);
                            continue;
                        case 4:
                            firstLong = ParcelReader.readLong(header, parcel);
                            continue;
                        case 5:
                            secondLong = ParcelReader.readLong(header, parcel);
                            continue;
                        case 6:
                            firstString = ParcelReader.readString(header, parcel);
                            continue;
                        case 7:
                            secondString = ParcelReader.readString(header, parcel);
                            continue;
                        case 8:
                            fourthInt = ParcelReader.readInt(header, parcel);
                            continue;
                        case 9:
                            fifthInt = ParcelReader.readInt(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments run in id order 1 to 9: the ints of ids 1 to 3, the longs of ids 4 and
                // 5, the strings of ids 6 and 7, then the ints of ids 8 and 9.
                return new InvocationRecord(firstInt, secondInt, thirdInt, firstLong, secondLong, firstString,
                        secondString, fourthInt, fifthInt);
            }
            // Two ints under ids 1 and 3 sit around an Account under id 2. Id 4 is a nested
            // GoogleSignInAccount, the type kind 1 returns.
            case 9: {
                final int end = ParcelReader.validateHeader(parcel);
                int firstInt = 0;
                Account account = null;
                int secondInt = 0;
                GoogleSignInAccount signInAccount = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = ParcelReader.readInt(header, parcel);
                            continue;
                        case 2:
                            account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                            continue;
                        case 3:
                            secondInt = ParcelReader.readInt(header, parcel);
                            continue;
                        case 4:
                            signInAccount = ParcelReader.readParcelable(parcel, header,
                                    GoogleSignInAccount.CREATOR);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new AccountResolveRequest(firstInt, account, secondInt, signInAccount);
            }
            // Five ids. The binder under id 2 is read by hand here rather than through a
            // ParcelReader helper.
            case 10: {
                final int end = ParcelReader.validateHeader(parcel);
                int number = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                IBinder binder = null;
                ConnectionOutcome outcome = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number = ParcelReader.readInt(header, parcel);
                            continue;
                        case 2: {
                            // position is recorded after readSize returns and serves as the base
                            // from which this field's end is computed below.
                            final int size = ParcelReader.readSize(header, parcel);
                            final int position = parcel.dataPosition();
                            // A size of 0 stands for no binder. The position is left unchanged and
                            // the local stays null, and the loop goes on with the next header.
                            if (size == 0) {
                                binder = null;
                                continue;
                            }
                            binder = parcel.readStrongBinder();
                            // The position is set to position plus size regardless of how much
                            // readStrongBinder consumed, so the next header is read from the
                            // field's declared end. With position 200 and size 16, the loop
                            // resumes at 216.
                            parcel.setDataPosition(position + size);
                            continue;
                        }
                        case 3:
                            outcome = ParcelReader.readParcelable(parcel, header,
                                    ConnectionOutcome.CREATOR);
                            continue;
                        case 4:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 5:
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new AccountResolveResponse(number, binder, outcome, firstFlag, secondFlag);
            }
            // Eleven ids map to a scope list, three strings, four booleans, an Account, a Bundle
            // and an int under id 11.
            case 11: {
                final int end = ParcelReader.validateHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                int number = 0;
                ArrayList scopes = null;
                String firstString = null;
                Account account = null;
                String secondString = null;
                String thirdString = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                            continue;
                        case 2:
                            firstString = ParcelReader.readString(header, parcel);
                            continue;
                        case 3:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 4:
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 5:
                            account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                            continue;
                        case 6:
                            secondString = ParcelReader.readString(header, parcel);
                            continue;
                        case 7:
                            thirdString = ParcelReader.readString(header, parcel);
                            continue;
                        case 8:
                            thirdFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 9:
                            // The Bundle under id 9 comes from readBundle rather than a CREATOR
                            // and stays null when absent.
                            bundle = ParcelReader.readBundle(header, parcel);
                            continue;
                        case 10:
                            fourthFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 11:
                            number = ParcelReader.readInt(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow ids 1 to 11 in order: scopes, the id 2 string, booleans from
                // ids 3 and 4, the Account, strings from ids 6 and 7, then ids 8 to 11.
                return new AuthorizationRequest(scopes, firstString, firstFlag, secondFlag, account, secondString,
                        thirdString, thirdFlag, bundle, fourthFlag, number);
            }
            // Only ids 4, 7 and 8 are known here. Every other id, including 1 to 3, goes to
            // skipField.
            case 12: {
                final int end = ParcelReader.validateHeader(parcel);
                // These two strings start as empty strings rather than null, so the absence of id
                // 4 or 8 still leaves them non-null.
                String firstString = "";
                String secondString = "";
                GoogleSignInAccount signInAccount = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 4:
                            firstString = ParcelReader.readString(header, parcel);
                            continue;
                        case 7:
                            signInAccount = ParcelReader.readParcelable(parcel, header,
                                    GoogleSignInAccount.CREATOR);
                            continue;
                        case 8:
                            secondString = ParcelReader.readString(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor takes the id 4 string, then the account from id 7, then the id 8
                // string, matching the id order.
                return new SignInAccount(firstString, signInAccount, secondString);
            }
            // Seven ids: three strings, a string list, a nested GoogleSignInAccount, a
            // PendingIntent and a Bundle, all null when absent.
            case 13: {
                final int end = ParcelReader.validateHeader(parcel);
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                ArrayList strings = null;
                GoogleSignInAccount signInAccount = null;
                PendingIntent pendingIntent = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstString = ParcelReader.readString(header, parcel);
                            continue;
                        case 2:
                            secondString = ParcelReader.readString(header, parcel);
                            continue;
                        case 3:
                            thirdString = ParcelReader.readString(header, parcel);
                            continue;
                        case 4:
                            strings = ParcelReader.readStringList(header, parcel);
                            continue;
                        case 5:
                            signInAccount = ParcelReader.readParcelable(parcel, header,
                                    GoogleSignInAccount.CREATOR);
                            continue;
                        case 6:
                            pendingIntent = ParcelReader.readParcelable(parcel, header,
                                    PendingIntent.CREATOR);
                            continue;
                        case 7:
                            bundle = ParcelReader.readBundle(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new AuthorizationOutcome(firstString, secondString, thirdString, strings, signInAccount,
                        pendingIntent, bundle);
            }
            // Four nested option objects are read through the CREATORs of PasswordOptions,
            // IdTokenOptions, PasskeyOptions and PasskeyJsonOptions, the types kinds 22, 19, 21
            // and 20 return. A string, two booleans and an int are read alongside them.
            case 14: {
                final int end = ParcelReader.validateHeader(parcel);
                boolean firstFlag = false;
                int number = 0;
                boolean secondFlag = false;
                PasswordOptions passwordOptions = null;
                IdTokenOptions idTokenOptions = null;
                String text = null;
                PasskeyOptions passkeyOptions = null;
                PasskeyJsonOptions passkeyJsonOptions = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            passwordOptions = ParcelReader.readParcelable(parcel, header,
                                    PasswordOptions.CREATOR);
                            continue;
                        case 2:
                            idTokenOptions = ParcelReader.readParcelable(parcel, header,
                                    IdTokenOptions.CREATOR);
                            continue;
                        case 3:
                            text = ParcelReader.readString(header, parcel);
                            continue;
                        case 4:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 5:
                            number = ParcelReader.readInt(header, parcel);
                            continue;
                        case 6:
                            passkeyOptions = ParcelReader.readParcelable(parcel, header,
                                    PasskeyOptions.CREATOR);
                            continue;
                        case 7:
                            passkeyJsonOptions = ParcelReader.readParcelable(parcel, header,
                                    PasskeyJsonOptions.CREATOR);
                            continue;
                        case 8:
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow ids 1 to 8. Any option object whose id is missing reaches the
                // constructor as null.
                return new SignInBeginRequest(passwordOptions, idTokenOptions, text, firstFlag, number,
                        passkeyOptions, passkeyJsonOptions, secondFlag);
            }
            // A single PendingIntent under id 1. An object without it yields a SignInBeginResult
            // holding null.
            case 15: {
                final int end = ParcelReader.validateHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            pendingIntent = ParcelReader.readParcelable(parcel, header,
                                    PendingIntent.CREATOR);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SignInBeginResult(pendingIntent);
            }
            // A string under id 1 and a boolean under id 2. Lists of this type are read by kinds
            // 18 and 19.
            case 16: {
                final int end = ParcelReader.validateHeader(parcel);
                String text = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            text = ParcelReader.readString(header, parcel);
                            continue;
                        case 2:
                            flag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new NamedFlag(text, flag);
            }
            // Two strings under ids 1 and 2, passed to ClearTokenRequest in that order, each null
            // if missing.
            case 17: {
                final int end = ParcelReader.validateHeader(parcel);
                String firstString = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstString = ParcelReader.readString(header, parcel);
                            continue;
                        case 2:
                            secondString = ParcelReader.readString(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ClearTokenRequest(firstString, secondString);
            }
            // Strings under ids 1 to 4, then a boolean, an int and a NamedFlag list under ids 5 to
            // 7.
            case 18: {
                final int end = ParcelReader.validateHeader(parcel);
                boolean flag = false;
                int number = 0;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                ArrayList namedFlags = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstString = ParcelReader.readString(header, parcel);
                            continue;
                        case 2:
                            secondString = ParcelReader.readString(header, parcel);
                            continue;
                        case 3:
                            thirdString = ParcelReader.readString(header, parcel);
                            continue;
                        case 4:
                            fourthString = ParcelReader.readString(header, parcel);
                            continue;
                        case 5:
                            flag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 6:
                            number = ParcelReader.readInt(header, parcel);
                            continue;
                        case 7:
                            // Each list element is a NamedFlag, the type kind 16 returns, read
                            // with NamedFlag.CREATOR.
                            namedFlags = ParcelReader.readTypedList(parcel, header, NamedFlag.CREATOR);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SignInIntentRequest(firstString, secondString, thirdString, fourthString, flag, number,
                        namedFlags);
            }
            // Nine ids mix three booleans, four strings, a plain string list under id 6 and a
            // NamedFlag list under id 8.
            case 19: {
                final int end = ParcelReader.validateHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                ArrayList strings = null;
                ArrayList namedFlags = null;
                String fourthString = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 2:
                            firstString = ParcelReader.readString(header, parcel);
                            continue;
                        case 3:
                            secondString = ParcelReader.readString(header, parcel);
                            continue;
                        case 4:
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 5:
                            thirdString = ParcelReader.readString(header, parcel);
                            continue;
                        case 6:
                            strings = ParcelReader.readStringList(header, parcel);
                            continue;
                        case 7:
                            thirdFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 8:
                            namedFlags = ParcelReader.readTypedList(parcel, header, NamedFlag.CREATOR);
                            continue;
                        case 9:
                            fourthString = ParcelReader.readString(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Argument order follows ids 1 to 9: flag, two strings, flag, string, string list,
                // flag, NamedFlag list, string.
                return new IdTokenOptions(firstFlag, firstString, secondString, secondFlag, thirdString, strings,
                        thirdFlag, namedFlags, fourthString);
            }
            // The boolean is id 1 and the string id 2, yet the constructor below takes the string
            // first. This is the one branch whose argument order differs from its id order.
            case 20: {
                final int end = ParcelReader.validateHeader(parcel);
                boolean flag = false;
                String text = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            flag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 2:
                            text = ParcelReader.readString(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new PasskeyJsonOptions(text, flag);
            }
            // Id 2 is read as a raw byte array between a boolean under id 1 and a string under id
            // 3; the array stays null if absent.
            case 21: {
                final int end = ParcelReader.validateHeader(parcel);
                boolean flag = false;
                byte[] bytes = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            flag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 2:
                            bytes = ParcelReader.readByteArray(header, parcel);
                            continue;
                        case 3:
                            text = ParcelReader.readString(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new PasskeyOptions(flag, bytes, text);
            }
            // A single boolean under id 1. An object without it gives PasswordOptions(false).
            case 22: {
                final int end = ParcelReader.validateHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            flag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new PasswordOptions(flag);
            }
            // A scope list, an Account and a string under ids 1 to 3, passed to
            // RevokeAccessRequest in the same order.
            case 23: {
                final int end = ParcelReader.validateHeader(parcel);
                ArrayList scopes = null;
                Account account = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                            continue;
                        case 2:
                            account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                            continue;
                        case 3:
                            text = ParcelReader.readString(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new RevokeAccessRequest(scopes, account, text);
            }
            // Only ids 2 and 5 are read: a string and a nested GoogleSignInOptions, the type kind
            // 4 returns. Ids 1, 3 and 4 go to skipField.
            case 24: {
                final int end = ParcelReader.validateHeader(parcel);
                String text = null;
                GoogleSignInOptions options = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            text = ParcelReader.readString(header, parcel);
                            continue;
                        case 5:
                            options = ParcelReader.readParcelable(parcel, header,
                                    GoogleSignInOptions.CREATOR);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SignInConfiguration(text, options);
            }
            // Nine ids: four strings, a Uri under id 5, three more strings and a KeyCredential
            // under id 9, passed to the constructor in id order.
            case 25: {
                final int end = ParcelReader.validateHeader(parcel);
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                Uri uri = null;
                String fifthString = null;
                String sixthString = null;
                String seventhString = null;
                KeyCredential credential = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstString = ParcelReader.readString(header, parcel);
                            continue;
                        case 2:
                            secondString = ParcelReader.readString(header, parcel);
                            continue;
                        case 3:
                            thirdString = ParcelReader.readString(header, parcel);
                            continue;
                        case 4:
                            fourthString = ParcelReader.readString(header, parcel);
                            continue;
                        case 5:
                            uri = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            continue;
                        case 6:
                            fifthString = ParcelReader.readString(header, parcel);
                            continue;
                        case 7:
                            sixthString = ParcelReader.readString(header, parcel);
                            continue;
                        case 8:
                            seventhString = ParcelReader.readString(header, parcel);
                            continue;
                        case 9:
                            credential = ParcelReader.readParcelable(parcel, header,
                                    KeyCredential.CREATOR);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SignInCredentialData(firstString, secondString, thirdString, fourthString, uri,
                        fifthString, sixthString, seventhString, credential);
            }
            // Unlike every other branch, this one uses no header, end bound or field loop. The
            // value is one plain string read straight from the parcel and turned into a Transport.
            case 26: {
                final String name = parcel.readString();
                Object transport = null;
                // If fromString throws TransportParseException, the exception goes to
                // ErrorHandler.handle, and if that call returns, null is returned in place of a
                // Transport.
                try {
                    transport = Transport.fromString(name);
                } catch (TransportParseException e) {
                    ErrorHandler.handle(e);
                }
                return transport;
            }
            // Five ids. Id 5 is kept in an Integer rather than an int, so its absence stays null
            // instead of collapsing to 0.
            case 27: {
                final int end = ParcelReader.validateHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                PendingIntent pendingIntent = null;
                String text = null;
                Integer optionalInt = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = ParcelReader.readInt(header, parcel);
                            continue;
                        case 2:
                            secondInt = ParcelReader.readInt(header, parcel);
                            continue;
                        case 3:
                            pendingIntent = ParcelReader.readParcelable(parcel, header,
                                    PendingIntent.CREATOR);
                            continue;
                        case 4:
                            text = ParcelReader.readString(header, parcel);
                            continue;
                        case 5: {
                            // optional int: size 0 means absent, otherwise it must be exactly 4 bytes
                            final int size = ParcelReader.readSize(header, parcel);
                            if (size == 0) {
                                optionalInt = null;
                                continue;
                            }
                            if (size == 4) {
                                // The int read here is boxed into the Integer local, so a written
                                // 0 stays distinct from a missing field.
                                optionalInt = parcel.readInt();
                                continue;
                            }
                            // Any other size ends decoding with ParcelParseException. For size 8
                            // the message reads Expected size 4 got 8 (0x8), and for size 12 the
                            // hex part is 0xc.
                            final String hexString = Integer.toHexString(size);
                            throw new ParcelParseException("Expected size " + 4 + " got " + size + " (0x" + hexString
                                    + ")", parcel);
                        }
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ConnectionOutcome(firstInt, secondInt, pendingIntent, text, optionalInt);
            }
            // Ints under ids 1, 4 and 5 and booleans under ids 2 and 3, handed to TelemetryConfig
            // in id order.
            case 28: {
                final int end = ParcelReader.validateHeader(parcel);
                int firstInt = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int secondInt = 0;
                int thirdInt = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = ParcelReader.readInt(header, parcel);
                            continue;
                        case 2:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 3:
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        case 4:
                            secondInt = ParcelReader.readInt(header, parcel);
                            continue;
                        case 5:
                            thirdInt = ParcelReader.readInt(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TelemetryConfig(firstInt, firstFlag, secondFlag, secondInt, thirdInt);
            }
            // Reached for any kind outside 0 to 28. It reads an int under id 1 and a string array
            // under id 2, and is the only branch that reads a String[] rather than a list.
            default: {
                final int end = ParcelReader.validateHeader(parcel);
                int number = 0;
                String[] strings = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number = ParcelReader.readInt(header, parcel);
                            continue;
                        case 2:
                            strings = ParcelReader.readStringArray(header, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The int from id 1 comes first, then the array, which is null if id 2 never
                // appeared.
                return new StringArrayResult(number, strings);
            }
        }
    }

    /**
     * Returns a length-n array of the kind's own element type, every slot null. Both methods
     * switch on the same kind and share the same default, so adding a kind means adding it to
     * both.
     */
    @Override
    public final Object[] newArray(final int n) {
        switch (this.kind) {
            case 0:
                return new IntentResult[n];
            case 1:
                return new GoogleSignInAccount[n];
            case 2:
                return new FeatureListRequest[n];
            case 3:
                return new VersionedFlag[n];
            case 4:
                return new GoogleSignInOptions[n];
            case 5:
                return new StringListResult[n];
            case 6:
                return new AccountSignInRequest[n];
            case 7:
                return new AccountSignInResponse[n];
            case 8:
                return new InvocationRecord[n];
            case 9:
                return new AccountResolveRequest[n];
            case 10:
                return new AccountResolveResponse[n];
            case 11:
                return new AuthorizationRequest[n];
            case 12:
                return new SignInAccount[n];
            case 13:
                return new AuthorizationOutcome[n];
            case 14:
                return new SignInBeginRequest[n];
            case 15:
                return new SignInBeginResult[n];
            case 16:
                return new NamedFlag[n];
            case 17:
                return new ClearTokenRequest[n];
            case 18:
                return new SignInIntentRequest[n];
            case 19:
                return new IdTokenOptions[n];
            case 20:
                return new PasskeyJsonOptions[n];
            case 21:
                return new PasskeyOptions[n];
            case 22:
                return new PasswordOptions[n];
            case 23:
                return new RevokeAccessRequest[n];
            case 24:
                return new SignInConfiguration[n];
            case 25:
                return new SignInCredentialData[n];
            case 26:
                // Kind 26 allocates Transport arrays, the type its createFromParcel branch returns
                // when fromString succeeds.
                return new Transport[n];
            case 27:
                return new ConnectionOutcome[n];
            case 28:
                return new TelemetryConfig[n];
            // Any kind outside 0 to 28 lands here, matching the default branch of
            // createFromParcel.
            default:
                return new StringArrayResult[n];
        }
    }
}
