// Stand-in for Matisse: entry point over the system image picker; obtainPathResult turns the picked Uris into file paths.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    private static Context sAppContext;
    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
        sAppContext = activity.getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * Both arguments are ignored in this stub, unlike Matisse, which limits its gallery to the
     * given MIME types.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(mActivity);
    }

    /**
     * This stub reads the system picker's ClipData or data Uri, unlike Matisse, which returns the
     * path list that its own gallery activity put in the result Intent.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                paths.add(toPath(clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            paths.add(toPath(data.getData()));
        }
        return paths;
    }

    /** A file Uri gives its path; any other Uri is copied into the cache dir. */
    private static String toPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        File out = new File(sAppContext.getCacheDir(), "matisse_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        try {
            InputStream in = sAppContext.getContentResolver().openInputStream(uri);
            if (in == null) {
                return uri.toString();
            }
            OutputStream os = new FileOutputStream(out);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            os.close();
            in.close();
        } catch (IOException e) {
            return uri.toString();
        }
        return out.getAbsolutePath();
    }
}
