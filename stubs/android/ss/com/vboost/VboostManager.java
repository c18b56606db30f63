// Stand-in for the device vendor's vboost service (android.ss.com.vboost), which hands out media
// thumbnails from the system's own cache: no such service is on this machine, so there is no
// bitmap provider and callers fall back to finishing with no thumbnail.
package android.ss.com.vboost;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class VboostManager {
    private static final VboostManager INSTANCE = new VboostManager();

    private VboostManager() {
    }

    public static VboostManager getInstance() {
        return INSTANCE;
    }

    /** The thumbnail source of the vendor service; null, as no vendor service is present. */
    public BitmapProvider getBitmapProvider() {
        return null;
    }

    /** Gives the thumbnail of a media store item by its id, date, kind and size class. */
    public interface BitmapProvider {
        Bitmap getThumbnail(int id, long date, int kind, int sizeClass, BitmapFactory.Options options);
    }
}
