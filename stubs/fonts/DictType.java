package fonts;

import java.util.HashMap;

/** Stand-in for android-bootstrap's TypefaceProvider registry: fontCache loaded typefaces, fontRegistry icon sets by font file name. */
public final class DictType {
    public static final HashMap fontCache = new HashMap();
    public static final HashMap fontRegistry = new HashMap();
}
