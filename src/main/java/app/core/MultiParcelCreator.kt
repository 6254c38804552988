/*
 * Rebuilds parcelled objects of many different classes through one Parcelable.Creator, with the
 * constructor's kind choosing the class. createFromParcel gets each object in one of three ways:
 * by calling its parcel constructor or library CREATOR, by reading its fields one by one in a
 * fixed order, or, for kinds 4 and 5, by walking a SafeParcelReader field list. newArray maps the
 * same kind numbers to arrays of the same classes, so the two switches must stay in step. Kinds 0
 * to 24 are named explicitly, and every other value, negatives included, falls through to
 * PictureParticleItem.
 */
package app.core

import ads_mobile_sdk.qh2
import ads_mobile_sdk.sh2
import android.os.Parcel
import android.os.Parcelable
import com.android.customization.model.decorator.IconDecOption
import com.android.customization.model.shape.IconShapeOption
import com.android.customization.model.stroke.IconStrokeOption
import com.android.customization.picker.data.config.LauncherResetConfig
import com.android.customization.picker.data.config.LayoutGravity
import com.android.customization.picker.data.config.WidgetConfig
import com.android.wallpaper.model.AppResourceWallpaperInfo
import com.android.wallpaper.model.DefaultWallpaperInfo
import com.android.wallpaper.model.NetworkWallpaperInfo
import com.daasuu.mp4compose.FillModeCustomItem
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.gallery.imageselector.CropBitmapItem
import com.gallery.imageselector.entry.Image
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.jaredrummler.android.processes.models.AndroidAppProcess
import com.jaredrummler.android.processes.models.Cgroup
import com.jaredrummler.android.processes.models.ProcFile
import com.jaredrummler.android.processes.models.Statm
import com.liblauncher.clean.model.AndroidProcess
import com.liblauncher.clean.model.ControlGroup
import com.liblauncher.clean.model.Stat
import com.liblauncher.clean.model.Status
import com.liblauncher.compat.ComponentKey
import com.liveeffectlib.LiveEffectItem
import com.liveeffectlib.particle.PictureParticleItem
import com.liveeffectlib.wallpaper.WallpaperItem
import java.util.ArrayList

/**
 * One instance serves one class: kind is fixed at construction and never changes.
 */
class MultiParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> {
                // The parcel constructor runs first and consumes its share of the data; the three
                // extra fields are read afterwards, so in the stream they must follow that share.
                AppResourceWallpaperInfo(parcel).apply {
                    e = parcel.readString()
                    c = parcel.readInt()
                    d = parcel.readInt()
                }
            }
            1 -> {
                DefaultWallpaperInfo(parcel)
            }
            2 -> {
                NetworkWallpaperInfo(parcel)
            }
            3 -> {
                IconDecOption(parcel)
            }
            4 -> {
                var f1 = 0
                var f2 = 0
                var f3: String? = null
                var f4: String? = null
                var f5 = 0
                // Kind 4 uses the safe-parcel layout: validateObjectHeader returns the end
                // position, and each loop turn reads one field header and dispatches on its id.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                // Fields may arrive in any order, unknown ids are skipped, and ids that never
                // appear keep their defaults; for example, a parcel holding only fields 1 and 3
                // yields f2 = 0, f5 = 0 and f4 = null.
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readHeader = SafeParcelReader.readHeader(parcel)
                    val fieldId = SafeParcelReader.getFieldId(readHeader)
                    if (fieldId != 1) {
                        when (fieldId) {
                            2 -> {
                                f2 = SafeParcelReader.readInt(parcel, readHeader)
                            }
                            3 -> {
                                f3 = SafeParcelReader.createString(parcel, readHeader)
                            }
                            4 -> {
                                f4 = SafeParcelReader.createString(parcel, readHeader)
                            }
                            5 -> {
                                f5 = SafeParcelReader.readInt(parcel, readHeader)
                            }
                            else -> {
                                SafeParcelReader.skipUnknownField(parcel, readHeader)
                            }
                        }
                    } else {
                        f1 = SafeParcelReader.readInt(parcel, readHeader)
                    }
                }
                // ensureAtEnd checks that reading stopped exactly at the end position taken from
                // the header.
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                // The arguments do not follow id order: field 5 is passed third, ahead of the two
                // strings.
                qh2(f1, f2, f5, f3, f4)
            }
            5 -> {
                var f1 = 0
                var f2: ByteArray? = null
                var f3 = 0
                // Kind 5 follows the same safe-parcel pattern with three fields; the byte array
                // from field 2 is passed first and stays null if field 2 is absent.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readHeader = SafeParcelReader.readHeader(parcel)
                    val fieldId = SafeParcelReader.getFieldId(readHeader)
                    if (fieldId != 1) {
                        when (fieldId) {
                            2 -> {
                                f2 = SafeParcelReader.createByteArray(parcel, readHeader)
                            }
                            3 -> {
                                f3 = SafeParcelReader.readInt(parcel, readHeader)
                            }
                            else -> {
                                SafeParcelReader.skipUnknownField(parcel, readHeader)
                            }
                        }
                    } else {
                        f1 = SafeParcelReader.readInt(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                sh2(f2, f1, f3)
            }
            6 -> {
                // Kinds 6 to 9 delegate to the classes' own CREATOR objects.
                AndroidAppProcess.CREATOR.createFromParcel(parcel)
            }
            7 -> {
                Cgroup.CREATOR.createFromParcel(parcel)
            }
            8 -> {
                ProcFile.CREATOR.createFromParcel(parcel)
            }
            9 -> {
                Statm.CREATOR.createFromParcel(parcel)
            }
            10 -> {
                LiveEffectItem(parcel)
            }
            11 -> {
                WrappedParcelable(parcel)
            }
            12 -> {
                IconShapeOption(parcel)
            }
            13 -> {
                // Fields are read in the order they were written. A boolean travels as a byte,
                // where any non-zero value means true, and readParcelable with a null loader uses
                // the default class loader.
                CropBitmapItem().apply {
                    path = parcel.readString()
                    displayName = parcel.readString()
                    isSelected = parcel.readByte().toInt() != 0
                    uri = parcel.readParcelable(null)
                }
            }
            14 -> {
                IconStrokeOption(parcel)
            }
            15 -> {
                // Nineteen fields are read in a fixed order, so changing the order or the count
                // here without the matching write side misaligns every later field;
                // createStringArray can return null for either URL array.
                WallpaperItem().apply {
                    name = parcel.readString()
                    effectUid = parcel.readString()
                    previewUrl = parcel.readString()
                    isPitu = parcel.readByte().toInt() != 0
                    fullUrls = parcel.createStringArray()
                    thumbUrls = parcel.createStringArray()
                    localPath = parcel.readString()
                    localLength = parcel.readLong()
                    width = parcel.readInt()
                    height = parcel.readInt()
                    purchaseGoogleId = parcel.readInt()
                    status = parcel.readInt()
                    categoryId = parcel.readString()
                    categoryName = parcel.readString()
                    style = parcel.readString()
                    mediaId = parcel.readLong()
                    isAlbumEnd = parcel.readByte().toInt() != 0
                    secretId = parcel.readLong()
                    isImage = parcel.readByte().toInt() != 0
                }
            }
            16 -> {
                Image().apply {
                    path = parcel.readString()
                    id = parcel.readLong()
                    mimeType = parcel.readString()
                    addDate = parcel.readLong()
                }
            }
            17 -> {
                FillModeCustomItem(parcel)
            }
            18 -> {
                // The widget list is length-prefixed: a count, then that many WidgetConfig
                // records, then the gravity name, a flag, an int and a long.
                val count = parcel.readInt()
                // A negative count makes the ArrayList constructor throw IllegalArgumentException.
                val widgets = ArrayList<WidgetConfig>(count)
                var i = 0
                while (i < count) {
                    widgets.add(WidgetConfig.CREATOR.createFromParcel(parcel))
                    i++
                }
                // Kotlin evaluates the arguments left to right, which here is also the read order.
                // The gravity string must name a LayoutGravity constant or valueOf throws, a null
                // string makes the !! throw, and the flag is true for any non-zero int.
                LauncherResetConfig(widgets, LayoutGravity.valueOf(parcel.readString()!!), parcel.readInt() != 0, parcel.readInt(), parcel.readLong())
            }
            19 -> {
                // Four strings are read, and a null for any of them makes its !! throw, followed
                // by four ints, in constructor argument order.
                WidgetConfig(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }
            20 -> {
                // Kinds 20 to 24 rely entirely on each class's parcel constructor.
                AndroidProcess(parcel)
            }
            21 -> {
                ControlGroup(parcel)
            }
            22 -> {
                Stat(parcel)
            }
            23 -> {
                Status(parcel)
            }
            24 -> {
                ComponentKey(parcel)
            }
            else -> {
                // The constructor consumes the base data, and the particle-specific fields follow
                // it in this order.
                PictureParticleItem(parcel).apply {
                    isBasedOnImageSize = false
                    type = parcel.readInt()
                    hasSpecificSizeOnType = parcel.readByte().toInt() != 0
                    specificSizeOnType = parcel.readFloat()
                    isBasedOnImageSize = parcel.readByte().toInt() != 0
                    baseImageWidth = parcel.readInt()
                    baseImageHeight = parcel.readInt()
                    imageName = parcel.readString()
                }
            }
        }
    }

    /**
     * Each kind yields an array whose runtime element type is that kind's class. The cast to
     * Array<Any?> is accepted because JVM arrays are covariant, and storing an object of another
     * class in it would throw ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return (when (kind) {
            0 -> arrayOfNulls<AppResourceWallpaperInfo>(size)
            1 -> arrayOfNulls<DefaultWallpaperInfo>(size)
            2 -> arrayOfNulls<NetworkWallpaperInfo>(size)
            3 -> arrayOfNulls<IconDecOption>(size)
            4 -> arrayOfNulls<qh2>(size)
            5 -> arrayOfNulls<sh2>(size)
            6 -> arrayOfNulls<AndroidAppProcess>(size)
            7 -> arrayOfNulls<Cgroup>(size)
            8 -> arrayOfNulls<ProcFile>(size)
            9 -> arrayOfNulls<Statm>(size)
            10 -> arrayOfNulls<LiveEffectItem>(size)
            11 -> arrayOfNulls<WrappedParcelable>(size)
            12 -> arrayOfNulls<IconShapeOption>(size)
            13 -> arrayOfNulls<CropBitmapItem>(size)
            14 -> arrayOfNulls<IconStrokeOption>(size)
            15 -> arrayOfNulls<WallpaperItem>(size)
            16 -> arrayOfNulls<Image>(size)
            17 -> arrayOfNulls<FillModeCustomItem>(size)
            18 -> arrayOfNulls<LauncherResetConfig>(size)
            19 -> arrayOfNulls<WidgetConfig>(size)
            20 -> arrayOfNulls<AndroidProcess>(size)
            21 -> arrayOfNulls<ControlGroup>(size)
            22 -> arrayOfNulls<Stat>(size)
            23 -> arrayOfNulls<Status>(size)
            24 -> arrayOfNulls<ComponentKey>(size)
            else -> arrayOfNulls<PictureParticleItem>(size)
        }) as Array<Any?>
    }
}
