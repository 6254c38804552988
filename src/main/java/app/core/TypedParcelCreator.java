/*
 * Rebuilds many unrelated Parcelable types from a Parcel through one Creator, with the type field
 * choosing the class and any value past 22 falling to the last one. Some branches hand the parcel
 * to the class's constructor or its library CREATOR, others read fields here in a fixed order, and
 * four decode the SafeParcelable layout of headed fields. newArray maps each type to the same
 * class as createFromParcel, since the platform uses both on one Creator when reading arrays and
 * lists.
 */
package app.core;

import ads_mobile_sdk.dt0;
import ads_mobile_sdk.ft0;
import ads_mobile_sdk.we0;
import ads_mobile_sdk.wl0;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.model.shadow.IconShadowOption;
import com.android.wallpaper.model.CurrentWallpaperInfoVN;
import com.android.wallpaper.model.ImageWallpaperInfo;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.example.search.model.HotWordInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.jaredrummler.android.processes.models.AndroidProcess;
import com.jaredrummler.android.processes.models.ControlGroup;
import com.jaredrummler.android.processes.models.Stat;
import com.jaredrummler.android.processes.models.Status;
import com.liblauncher.clean.model.AndroidAppProcess;
import com.liblauncher.clean.model.Cgroup;
import com.liblauncher.clean.model.ProcFile;
import com.liblauncher.clean.model.Statm;
import com.liblauncher.compat.ComponentKey;
import com.liblauncher.freestyle.util.FreeStyleAppInfo;
import com.liveeffectlib.newtoncradle.NewtonCradleItem;
import com.liveeffectlib.rgbLight.BreathLightItem;
import com.liveeffectlib.rgbLight.RGBLightItem;

import java.util.ArrayList;

public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Fixed per instance; a creator built with the wrong type reads the parcel as another class's
     * layout.
     */
    public final int type;

    public TypedParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Shared across branches: the SafeParcel branches reuse it as an int field or a header,
        // and it stays 0 when an int field is absent.
        int i = 0;
        Object created = null;
        switch (this.type) {
            // Reads mirror the writer's order: after the constructor consumes its part, the string
            // list, flag, link, group id, label and icon follow in this sequence.
            case 0:
                CurrentWallpaperInfoVN currentWallpaperInfoVN = new CurrentWallpaperInfoVN(parcel);
                currentWallpaperInfoVN.lines = new ArrayList();
                parcel.readStringList(currentWallpaperInfoVN.lines);
                currentWallpaperInfoVN.flag = parcel.readInt();
                currentWallpaperInfoVN.link = parcel.readString();
                currentWallpaperInfoVN.groupId = parcel.readString();
                currentWallpaperInfoVN.labelRes = parcel.readInt();
                currentWallpaperInfoVN.iconRes = parcel.readInt();
                created = currentWallpaperInfoVN;
                break;
            case 1:
                created = new ImageWallpaperInfo(parcel);
                break;
            case 2:
                created = new IconMarkBean(parcel);
                break;
            case 3:
                created = new IconBackOption(parcel);
                break;
            case 4:
                String str;
                // validateObjectHeader returns the end offset of this object; the loop reads one
                // header per field until that offset.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String field3 = null;
                String field2 = null;
                // Ids 2 and 3 are strings and stay null when absent; unknown ids are skipped, so a
                // parcel with extra fields still reads.
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            i = SafeParcelReader.readInt(parcel, readHeader);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 3:
                            field3 = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                // Throws when the position ran past the object's end, catching a header whose size
                // does not fit.
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // The arguments follow field ids 1, 2, 3.
                created = new dt0(i, field2, field3);
                break;
            case 5:
                int readInt;
                // Id 1 is an int and id 2 a byte array, each left at 0 or null when missing.
                validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;
                int field1 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    readInt = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readInt)) {
                        case 1:
                            field1 = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            bytes = SafeParcelReader.createByteArray(parcel, readInt);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                created = new ft0(field1, bytes);
                break;
            case 6:
                validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                // This loop tracks the position in readInt itself and refreshes it after every
                // field; only id 1, a string, is kept, and a repeated id 1 replaces the earlier
                // value.
                readInt = parcel.dataPosition();
                str = null;
                while (readInt < validateObjectHeader) {
                    i = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(i) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, i);
                    } else {
                        str = SafeParcelReader.createString(parcel, i);
                    }
                    readInt = parcel.dataPosition();
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                created = new we0(str);
                break;
            case 7:
                // readInt now holds the end offset, not a header; id 1 is a string and id 2 an
                // int.
                readInt = SafeParcelReader.validateObjectHeader(parcel);
                str = null;
                i = 0;
                while (parcel.dataPosition() < readInt) {
                    int readHeader2 = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader2)) {
                        case 1:
                            str = SafeParcelReader.createString(parcel, readHeader2);
                            break;
                        case 2:
                            i = SafeParcelReader.readInt(parcel, readHeader2);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader2);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readInt);
                created = new wl0(str, i);
                break;
            case 8:
                created = new WallpaperColorWrap(parcel);
                break;
            case 9:
                // Types 9 to 12 defer to the library's own creators, so their layout is defined
                // there.
                created = AndroidProcess.CREATOR.createFromParcel(parcel);
                break;
            case 10:
                created = ControlGroup.CREATOR.createFromParcel(parcel);
                break;
            case 11:
                created = Stat.CREATOR.createFromParcel(parcel);
                break;
            case 12:
                created = Status.CREATOR.createFromParcel(parcel);
                break;
            case 13:
                // Types 13 to 18, like 1 to 3 and 8, leave the whole layout to the class's Parcel
                // constructor.
                created = new IconMaskOption(parcel);
                break;
            case 14:
                created = new IconShadowOption(parcel);
                break;
            case 15:
                created = new AndroidAppProcess(parcel);
                break;
            case 16:
                created = new Cgroup(parcel);
                break;
            case 17:
                created = new ProcFile(parcel);
                break;
            case 18:
                created = new Statm(parcel);
                break;
            case 19:
                // The -1 default is always replaced by the parcel's int; the component key is read
                // with its own class's loader and is null when a null was written.
                created = new FreeStyleAppInfo();
                ((FreeStyleAppInfo) created).position = -1;
                ((FreeStyleAppInfo) created).position = parcel.readInt();
                ((FreeStyleAppInfo) created).componentKey = (ComponentKey) parcel.readParcelable(ComponentKey.class.getClassLoader());
                break;
            case 20:
                // Nine strings in this fixed order; since all are strings, a writer that swaps two
                // of them swaps the fields without any error.
                HotWordInfo hotWordInfo = new HotWordInfo();
                hotWordInfo.word = parcel.readString();
                hotWordInfo.link = parcel.readString();
                hotWordInfo.iconUrl = parcel.readString();
                hotWordInfo.source = parcel.readString();
                hotWordInfo.category = parcel.readString();
                hotWordInfo.tag = parcel.readString();
                hotWordInfo.label = parcel.readString();
                hotWordInfo.extra = parcel.readString();
                hotWordInfo.id = parcel.readString();
                created = hotWordInfo;
                break;
            case 21:
                // The constructor reads its part first, then a byte read as a boolean, a float
                // scale and an int color follow.
                NewtonCradleItem newtonCradleItem = new NewtonCradleItem(parcel);
                ((NewtonCradleItem) newtonCradleItem).enabled = parcel.readByte() != (byte) 0;
                ((NewtonCradleItem) newtonCradleItem).scale = parcel.readFloat();
                ((NewtonCradleItem) newtonCradleItem).color = parcel.readInt();
                created = newtonCradleItem;
                break;
            case 22:
                // The preset duration, width and alpha are always overwritten below; the parcel
                // order is colors, width, alpha, duration, then the enabled byte.
                BreathLightItem breathLightItem = new BreathLightItem(parcel);
                ((BreathLightItem) breathLightItem).duration = 4000;
                ((BreathLightItem) breathLightItem).lightWidth = 32;
                ((BreathLightItem) breathLightItem).alpha = 0.8f;
                ((BreathLightItem) breathLightItem).colors = parcel.createIntArray();
                ((BreathLightItem) breathLightItem).lightWidth = parcel.readInt();
                ((BreathLightItem) breathLightItem).alpha = parcel.readFloat();
                ((BreathLightItem) breathLightItem).duration = parcel.readInt();
                ((BreathLightItem) breathLightItem).enabled = parcel.readByte() != (byte) 0;
                created = breathLightItem;
                break;
            default:
                // The preset radii, speed and notch values are all overwritten below; reads run
                // mode, colors, width, top and bottom radius, speed, notch byte, notch widths,
                // height, notch radii, then a last byte for the hole.
                RGBLightItem rGBLightItem = new RGBLightItem(parcel);
                boolean flag = false;
                ((RGBLightItem) rGBLightItem).cornerRadiusTop = 30;
                ((RGBLightItem) rGBLightItem).cornerRadiusBottom = 30;
                ((RGBLightItem) rGBLightItem).speed = 20;
                ((RGBLightItem) rGBLightItem).showNotch = false;
                ((RGBLightItem) rGBLightItem).notchTopWidth = 300;
                ((RGBLightItem) rGBLightItem).notchBottomWidth = 300;
                ((RGBLightItem) rGBLightItem).notchHeight = 100;
                ((RGBLightItem) rGBLightItem).notchTopRadius = 50;
                ((RGBLightItem) rGBLightItem).notchBottomRadius = 50;
                ((RGBLightItem) rGBLightItem).mode = parcel.readInt();
                ((RGBLightItem) rGBLightItem).colors = parcel.createIntArray();
                ((RGBLightItem) rGBLightItem).lightWidth = parcel.readInt();
                ((RGBLightItem) rGBLightItem).cornerRadiusTop = parcel.readInt();
                ((RGBLightItem) rGBLightItem).cornerRadiusBottom = parcel.readInt();
                ((RGBLightItem) rGBLightItem).speed = parcel.readInt();
                ((RGBLightItem) rGBLightItem).showNotch = parcel.readByte() != (byte) 0;
                ((RGBLightItem) rGBLightItem).notchTopWidth = parcel.readInt();
                ((RGBLightItem) rGBLightItem).notchBottomWidth = parcel.readInt();
                ((RGBLightItem) rGBLightItem).notchHeight = parcel.readInt();
                ((RGBLightItem) rGBLightItem).notchTopRadius = parcel.readInt();
                ((RGBLightItem) rGBLightItem).notchBottomRadius = parcel.readInt();
                // Any nonzero byte counts as true, as with the other boolean fields here.
                if (parcel.readByte() != (byte) 0) {
                    flag = true;
                }
                ((RGBLightItem) rGBLightItem).showHole = flag;
                created = rGBLightItem;
                break;
        }
        return created;
    }

    /**
     * Typed arrays of the requested size per type, the same mapping as createFromParcel, so arrays
     * read from a parcel hold the right element class.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new CurrentWallpaperInfoVN[size];
            case 1:
                return new ImageWallpaperInfo[size];
            case 2:
                return new IconMarkBean[size];
            case 3:
                return new IconBackOption[size];
            case 4:
                return new dt0[size];
            case 5:
                return new ft0[size];
            case 6:
                return new we0[size];
            case 7:
                return new wl0[size];
            case 8:
                return new WallpaperColorWrap[size];
            case 9:
                return new AndroidProcess[size];
            case 10:
                return new ControlGroup[size];
            case 11:
                return new Stat[size];
            case 12:
                return new Status[size];
            case 13:
                return new IconMaskOption[size];
            case 14:
                return new IconShadowOption[size];
            case 15:
                return new AndroidAppProcess[size];
            case 16:
                return new Cgroup[size];
            case 17:
                return new ProcFile[size];
            case 18:
                return new Statm[size];
            case 19:
                return new FreeStyleAppInfo[size];
            case 20:
                return new HotWordInfo[size];
            case 21:
                return new NewtonCradleItem[size];
            case 22:
                return new BreathLightItem[size];
            default:
                return new RGBLightItem[size];
        }
    }
}
