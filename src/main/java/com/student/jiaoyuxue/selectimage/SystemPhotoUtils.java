/*
 * Loads every image in the device's external media store through a LoaderManager cursor and groups
 * the images by parent directory. The constructor starts the query at once. When a non-empty
 * cursor arrives, onLoadFinished rebuilds the flat image list, newest first, and the folder list,
 * then passes both to the listener. The listener receives the same list objects that the next load
 * clears and refills in place.
 */
package com.student.jiaoyuxue.selectimage;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.student.jiaoyuxue.selectimage.bean.Folder;
import com.student.jiaoyuxue.selectimage.bean.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SystemPhotoUtils {

    private boolean hasFolderGened = false;
    private List<Folder> mFolderList = new ArrayList<>();
    private List<Image> mImageList = new ArrayList<>();
    private Activity mActivity;

    /**
     * Loader id; restartLoader with it discards any earlier load under the same id in this
     * activity.
     */
    private static final int LOADER_ALL = 0;

    private OnUpdataDataListener mListener;

    /**
     * The activity must be a FragmentActivity, or the cast fails. mLoaderCallback is already set
     * here even though it is declared below, because field initializers run before the constructor
     * body.
     */
    public SystemPhotoUtils(Activity activity) {

        mImageList.clear();
        mFolderList.clear();
        this.mActivity = activity;
        ((FragmentActivity) mActivity).getSupportLoaderManager().restartLoader(LOADER_ALL, null, mLoaderCallback);
    }

    private LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        // Column order matters: the sort order and the row reads use these columns by index, so
        // index 2 is DATE_ADDED and indexes 4 and 5 are width and height.
        private final String[] IMAGE_PROJECTION = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT};

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {

            // There is no selection, so all images are queried, sorted by date added in descending
            // order.
            CursorLoader cursorLoader = new CursorLoader(mActivity,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION,
                    null,
                    null, IMAGE_PROJECTION[2] + " DESC");

            return cursorLoader;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

            if (data != null) {

                if (data.getCount() > 0) {
                    // On an empty cursor the listener is not called and hasFolderGened stays
                    // false. Each load replaces the images and folders of the one before.
                    mImageList.clear();
                    mFolderList.clear();
                    hasFolderGened = false;
                    // The count check above means moveToFirst lands on a row, and the do-while
                    // then reads each row once.
                    data.moveToFirst();

                    do {

                        String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                        String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                        long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                        int imageWidth = data.getInt(data.getColumnIndexOrThrow(IMAGE_PROJECTION[4]));
                        int imageHight = data.getInt(data.getColumnIndexOrThrow(IMAGE_PROJECTION[5]));

                        final Image image = new Image(path, name, dateTime, imageWidth, imageHight);
                        mImageList.add(image);

                        // Folders are built while this load runs; hasFolderGened is set after it.
                        if (!hasFolderGened) {
                            File imageFile = new File(path);
                            File folderFile = imageFile.getParentFile();

                            // A new Folder is built for every row and kept only if no equal one is
                            // listed yet, so the grouping depends on how Folder defines equality.
                            final Folder folder = new Folder();
                            folder.name = folderFile.getName();
                            folder.path = folderFile.getAbsolutePath();
                            // Rows arrive newest first, so the cover that is kept is the newest
                            // image in its folder.
                            folder.cover = image;

                            // Example: the rows /a/x.jpg, /a/y.jpg and /b/z.jpg give folder a
                            // holding x and y with x as its cover, then folder b holding z.
                            if (!mFolderList.contains(folder)) {
                                List<Image> imageList = new ArrayList<>();
                                imageList.add(image);
                                folder.images = imageList;
                                mFolderList.add(folder);
                            } else {
                                Folder f = mFolderList.get(mFolderList.indexOf(folder));
                                f.images.add(image);
                            }
                        }
                    } while (data.moveToNext());

                    // Without a listener the results are still kept, but nothing hands them over
                    // later; a listener set afterwards waits for the next load.
                    if (mListener != null)
                        mListener.updateData(mFolderList, mImageList);

                    hasFolderGened = true;
                }
            }
        }

        // Nothing is released on reset, so the lists keep their last contents.
        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    public void setOnUpdataDataListener(OnUpdataDataListener listener) {
        this.mListener = listener;
    }

    public interface OnUpdataDataListener {
        void updateData(List<Folder> folderList, List<Image> imageList);
    }
}
