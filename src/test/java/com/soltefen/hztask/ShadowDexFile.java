package com.soltefen.hztask;

import org.robolectric.annotation.*;

import java.io.File;
import java.net.URL;
import java.util.*;

import dalvik.system.DexFile;

/**
 * The device's part that Robolectric lacks: ARouter finds its route tables by reading the app's
 * dex files; here the "dex file" lists the route classes found on the class path.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    /**
     * Neither constructor opens a file. The path is ignored, and entries() lists the class path
     * instead.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected void __constructor__(File file) {
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        List<String> names = new ArrayList<>();
        Enumeration<URL> dirs = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (dirs.hasMoreElements()) {
            // listFiles gives null for a path that is not a readable directory; that root then
            // adds no names.
            File[] files = new File(dirs.nextElement().toURI()).listFiles();
            for (File file : files == null ? new File[0] : files) {
                if (file.getName().endsWith(".class")) {
                    // A file routes/Foo.class on the class path becomes the class name
                    // com.alibaba.android.arouter.routes.Foo.
                    names.add(ROUTES.replace('/', '.') + "." + file.getName().replace(".class", ""));
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
