/*
 * Reads the FILE_PROVIDER_PATHS XML named in a content provider's manifest meta-data and maps each
 * root's name to a canonical directory. getPathStrategy keeps the results in a static map under a
 * lock, so later calls for the same authority reuse the first parse. parse walks the XML start
 * tags, and base turns each tag name into a base directory.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Environment;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

// The named roots a file provider may share, read from its manifest entry's paths XML.
public final class FileProviderSupport {
    /**
     * Shared across threads; every read and write of it happens inside synchronized (CACHE).
     */
    private static final HashMap<String, FileProviderSupport> CACHE = new HashMap<>();
    public final String authority;
    /**
     * Root name to canonical File; a later tag with the same name replaces the earlier entry.
     */
    public final HashMap<String, File> roots = new HashMap<>();

    private FileProviderSupport(String authority) {
        this.authority = authority;
    }

    public static FileProviderSupport getPathStrategy(Context context, String authority) {
        synchronized (CACHE) {
            FileProviderSupport strategy = CACHE.get(authority);
            if (strategy == null) {
                try {
                    strategy = parse(context, authority);
                } catch (IOException | XmlPullParserException e) {
                    throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
                }
                CACHE.put(authority, strategy);
            }
            return strategy;
        }
    }

    private static FileProviderSupport parse(Context context, String authority)
            throws IOException, XmlPullParserException {
        PackageManager pm = context.getPackageManager();
        // GET_META_DATA is needed so that loadXmlMetaData below can see the provider's meta-data.
        ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        XmlResourceParser in = info.loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS");
        if (in == null) {
            throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data");
        }
        FileProviderSupport strategy = new FileProviderSupport(authority);
        int type;
        while ((type = in.next()) != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            // An unknown tag gives null and is skipped, so only recognised path elements become
            // roots.
            File base = base(context, in.getName());
            if (base != null) {
                String path = in.getAttributeValue(null, "path");
                strategy.roots.put(in.getAttributeValue(null, "name"),
                        new File(base, path == null ? "" : path).getCanonicalFile());
            }
        }
        return strategy;
    }

    private static File base(Context context, String tag) {
        File[] dirs;
        switch (tag) {
            case "root-path":
                return new File("/");
            case "files-path":
                return context.getFilesDir();
            case "cache-path":
                return context.getCacheDir();
            case "external-path":
                return Environment.getExternalStorageDirectory();
            case "external-files-path":
                dirs = context.getExternalFilesDirs(null);
                break;
            case "external-cache-path":
                dirs = context.getExternalCacheDirs();
                break;
            case "external-media-path":
                dirs = context.getExternalMediaDirs();
                break;
            default:
                return null;
        }
        // Only the first volume's directory counts; an empty array yields null, so that tag is
        // skipped like an unknown one.
        return dirs.length > 0 ? dirs[0] : null;
    }

    public static String removeTrailingSlash(String path) {
        // Strips only one trailing slash: "a/b//" becomes "a/b/", "/" becomes "", and "" stays "".
        return path.length() > 0 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }
}
