/*
 * Records each inserted image as a file named by DISPLAY_NAME under the public directory given by
 * RELATIVE_PATH, creating the parent folders. It hands back the insert URI with a numeric id
 * appended. openFile maps that id back to the file and opens it in the requested mode, which is
 * how the app's writes through a content resolver land on disk where AppRunner.picture looks.
 * Query, type, delete and update do nothing.
 */
package my.name.facts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

/**
 * The phone's media store, as far as the save paths use it: an inserted image is a file under
 * its relative path in the public storage, which the app then writes through openOutputStream.
 */
final class DeviceMediaStore extends ContentProvider {
    /**
     * Keys are the ids handed out by insert. The map is only ever added to.
     */
    private final Map<Long, File> files = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File file = new File(Environment.getExternalStoragePublicDirectory(
                values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)),
                values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        file.getParentFile().mkdirs();
        // Ids run 1, 2, 3 in insert order, and since nothing is removed, each is unique. The first
        // insert returns the given URI with /1 appended.
        long id = files.size() + 1;
        files.put(id, file);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // parseMode maps modes such as "w" to flags that create and truncate the file, so the file
        // appears on disk when first opened for writing.
        return ParcelFileDescriptor.open(files.get(ContentUris.parseId(uri)),
                ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
