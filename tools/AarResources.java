// Build helper, run by Maven (exec-maven-plugin, generate-sources) as:
//   java tools/AarResources.java <basedir> [<build directory, default basedir/target>]
// Inputs : target/aar/*.aar       AARs copied by maven-dependency-plugin (initialize)
//          target/aar-test/*.aar  test-only AARs (androidx.test:monitor, ...)
//          src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional)
//          the machine's DejaVu fonts (Debian fonts-dejavu-core), copied in as the fonts the app loads
// Outputs: target/classes, target/test-classes  the AARs' classes.jar (and libs/*.jar) contents: Maven
//                                             resolves every dependency before the first plugin runs, so
//                                             jars made during the build can't be added as dependencies
//          target/aapt/res/...                       AAR res copies patched for Debian's aapt (v1)
//          target/generated-sources/aapt/**/R.java    R for the app package and every AAR package
//          target/aapt/resources.ap_                  compiled resources (resources.arsc + xml) for Robolectric
//          target/test-classes/com/android/tools/test_config.properties  tells Robolectric where they are
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Turns the AARs that Maven copied into things a plain JVM build can use. main runs a fixed
 * sequence: it unpacks every AAR, merges their jars into the class output folders, and rebuilds
 * patched copies of each library's res folder. It then collects every referenced id into one
 * generated values file and finally runs a single aapt package call. That command is held in the
 * list cmd, and every later -S is appended after the app's own res, so the order of the steps
 * decides overlay priority. unzip serves both AAR and jar extraction, and copyPatched serves both
 * res and asset copying.
 */
public class AarResources {
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]*)\"\\s*/>");
    /**
     * The match is lazy and uses DOTALL, so each match ends at its own closing tag and covers
     * exactly one styleable block, even when several blocks follow each other.
     */
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL);
    /**
     * Two patterns cover both attribute orders, format before name and name before format, but
     * only when nothing else sits between the two attributes.
     */
    static final Pattern ANDROID_ATTR_FMT1 = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]*)\"");
    static final Pattern ANDROID_ATTR_FMT2 = Pattern.compile("<attr\\s+name=\"(android:[^\"]*)\"\\s+format=\"[^\"]*\"");
    /**
     * Only a self-closing attr that has nothing but a name matches, together with the whitespace
     * after it, so dropping a duplicate leaves no blank line; attrs with a format or with children
     * are never dropped.
     */
    static final Pattern EMPTY_ATTR = Pattern.compile("<attr\\s+name=\"([^\"]*)\"\\s*/>\\s*");
    static final Pattern ID_REF = Pattern.compile("\"@\\+?id/([A-Za-z0-9_.]+)\"");
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        Path target = args.length > 1 ? Paths.get(args[1]).toAbsolutePath().normalize() : base.resolve("target");
        Path aars = target.resolve("aar");
        Path work = target.resolve("aapt");
        Path libRes = work.resolve("res");
        Path gen = target.resolve("generated-sources/aapt");
        Path apk = work.resolve("resources.ap_");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path assets = work.resolve("assets");
        // Both paths can be overridden with -Daapt=... and -Dframework=... on the java command
        // line.
        String aapt = System.getProperty("aapt", "aapt");
        String framework = System.getProperty("framework", "/usr/share/android-framework-res/framework-res.apk");

        // Unpacking must come first, because extractClasses walks the folders that unzipAars
        // creates.
        unzipAars(aars);
        unzipAars(target.resolve("aar-test"));
        extractClasses(aars, target.resolve("classes"));
        extractClasses(target.resolve("aar-test"), target.resolve("test-classes"));

        // Both trees are wiped so that an AAR removed from the build leaves no stale res copy or
        // R.java behind.
        deleteTree(libRes);
        deleteTree(gen);
        copyAssets(base.resolve("src/main/assets"), assets);
        Files.createDirectories(libRes);
        Files.createDirectories(gen);

        // -m creates package folders under -J, and --auto-add-overlay lets later -S folders add
        // resources that earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework,
                "-J", gen.toString(), "-F", apk.toString()));
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }   // app first: it wins
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }

        Set<String> packages = new TreeSet<>();
        List<Path> libs;
        // The folders are sorted so that the order of the -S overlays, and so the winner of any
        // clash, is the same on every run.
        try (Stream<Path> s = Files.list(aars)) { libs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt");
            Path m = lib.resolve("AndroidManifest.xml");
            // A package gets an R class through --extra-packages only when the library has a
            // non-empty R.txt and a package attribute in its manifest; the TreeSet removes
            // duplicates.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(m)) {
                Matcher pm = PACKAGE.matcher(Files.readString(m));
                if (pm.find()) packages.add(pm.group(1));
            }
            Path res = lib.resolve("res");
            if (!Files.isDirectory(res)) continue;
            // Each copy is named after its unpacked folder, for example target/aapt/res/x-1.0.
            Path dst = libRes.resolve(lib.getFileName());
            copyPatched(res, dst);
            cmd.add("-S"); cmd.add(dst.toString());
        }
        // aapt (v1) needs every @id/x it meets to be defined already: declare them all up front.
        Set<String> ids = new TreeSet<>();
        // The scan reads the app res and the patched copies, not the unpacked originals.
        for (Path dir : new Path[] {appRes, libRes}) {
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.walk(dir)) {
                // The cast to Iterable turns the stream into a plain loop, so readString can throw
                // IOException, which a lambda could not do.
                for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                    Matcher im = ID_REF.matcher(Files.readString(f, StandardCharsets.UTF_8));
                    while (im.find()) ids.add(im.group(1));
                }
            }
        }
        // The folder is written after the scan and added as the last -S, so it has the lowest
        // priority, and its ids only fill in names that are missing elsewhere.
        Path idsDir = libRes.resolve("zz-ids/values");
        Files.createDirectories(idsDir);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idsDir.resolve("ids.xml"), sb.append("</resources>\n"));
        // The parent folder, libRes/zz-ids, is passed because aapt expects a res folder that
        // contains values/.
        cmd.add("-S"); cmd.add(idsDir.getParent().toString());
        // The names are joined with colons, for example "a.b:c.d".
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }

        if (!Files.isReadable(Paths.get(framework))) {
            System.err.println("missing " + framework + ": apt-get install aapt android-framework-res");
            System.exit(2);
        }
        Process p;
        try {
            // inheritIO sends aapt's own messages straight into the build log.
            p = new ProcessBuilder(cmd).inheritIO().start();
        } catch (IOException e) {
            System.err.println("cannot run " + aapt + " (" + e.getMessage() + "): apt-get install aapt android-framework-res");
            System.exit(2);
            // The return statement lets the compiler treat p as definitely assigned below.
            return;
        }
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println("aapt failed (" + rc + "): " + String.join(" ", cmd));
            // The script exits with aapt's own exit code.
            System.exit(rc);
        }
        Path props = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        // Backslashes become slashes, because in the properties format a backslash would be read
        // as an escape.
        Files.writeString(props,
                "android_merged_manifest=" + manifest.toString().replace("\\", "/") + "\n" +
                "android_resource_apk=" + apk.toString().replace("\\", "/") + "\n");
    }

    // The app's assets, plus its fonts: copies of fonts the machine has, under the names the app loads.
    static final String DEJAVU = "/usr/share/fonts/truetype/dejavu/";
    /**
     * Each pair is an asset path relative to the assets folder, then the file it is copied from.
     */
    static final String[][] FONTS = {
            {"fonts/IRAN-Sans.ttf", DEJAVU + "DejaVuSans.ttf"},
            {"fonts/IRANBold.ttf", DEJAVU + "DejaVuSans-Bold.ttf"},
            {"fonticon.ttf", DEJAVU + "DejaVuSans.ttf"}};

    /**
     * Fonts are copied after the app's assets, so they replace any asset with the same name; a
     * missing source font makes Files.copy throw and the build stop.
     */
    static void copyAssets(Path src, Path dst) throws IOException {
        deleteTree(dst);
        Files.createDirectories(dst);
        if (Files.isDirectory(src)) copyPatched(src, dst);
        for (String[] font : FONTS) {
            Path out = dst.resolve(font[0]);
            Files.createDirectories(out.getParent());
            Files.copy(Paths.get(font[1]), out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // target/aar/x-1.0.aar -> target/aar/x-1.0/
    static void unzipAars(Path dir) throws IOException {
        // A missing folder is skipped, which is what lets the aar-test folder be optional.
        if (!Files.isDirectory(dir)) return;
        List<Path> aarFiles;
        try (Stream<Path> s = Files.list(dir)) { aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aarFiles) {
            // Only a trailing .aar is stripped.
            Path out = dir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            deleteTree(out);
            unzip(aar, out, name -> true);
        }
    }

    /**
     * Entries whose normalized path lands outside out, such as "../x", are skipped. A later entry
     * with the same name replaces an earlier one.
     */
    static void unzip(Path zip, Path out, java.util.function.Predicate<String> keep) throws IOException {
        try (java.util.zip.ZipInputStream z = new java.util.zip.ZipInputStream(Files.newInputStream(zip))) {
            for (java.util.zip.ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path f = out.resolve(e.getName()).normalize();
                if (!f.startsWith(out)) continue;
                Files.createDirectories(f.getParent());
                Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void extractClasses(Path aarRoot, Path out) throws IOException {
        if (!Files.isDirectory(aarRoot)) return;
        List<Path> jars = new ArrayList<>();
        // A depth of 3 reaches both aar/x-1.0/classes.jar and aar/x-1.0/libs/y.jar.
        try (Stream<Path> s = Files.walk(aarRoot, 3)) {
            s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);   // classes.jar, libs/*.jar
        }
        // All jars are merged into one tree; when two jars hold the same file, the one that sorts
        // last wins, and each jar's MANIFEST.MF is left out.
        for (Path jar : jars) unzip(jar, out, name -> !name.equals("META-INF/MANIFEST.MF"));
    }

    /**
     * The walk is pre-order, so each folder is created before the files inside it. A file is
     * patched only when its own folder starts with "values", which includes values-v21, and this
     * holds for assets as well as res.
     */
    static void copyPatched(Path src, Path dst) throws IOException {
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                Path out = dst.resolve(src.relativize(f).toString());
                if (Files.isDirectory(f)) { Files.createDirectories(out); continue; }
                boolean values = f.getParent().getFileName().toString().startsWith("values");
                if (values && f.toString().endsWith(".xml")) {
                    Files.writeString(out, patchValues(Files.readString(f, StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
                } else {
                    Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    // aapt2-only syntax in AAR values files that aapt (v1) rejects
    static String patchValues(String t) {
        // Self-closing id tags become item tags of type id, since aapt v1 rejects the id tag.
        t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");            // <id name=x/>
        t = ANDROID_ATTR_FMT1.matcher(t).replaceAll("<attr name=\"$1\"");                 // android:* attr re-declared with a format
        t = ANDROID_ATTR_FMT2.matcher(t).replaceAll("<attr name=\"$1\"");
        // seen is reset for each block, so <attr name="x"/> twice in one styleable keeps only the
        // first, while x in two different styleables is kept in both.
        Matcher m = STYLEABLE.matcher(t);                                                  // duplicate attrs in one styleable
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String block = m.group();
            Set<String> seen = new HashSet<>();
            Matcher a = EMPTY_ATTR.matcher(block);
            StringBuilder b = new StringBuilder();
            while (a.find()) a.appendReplacement(b, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
            a.appendTail(b);
            m.appendReplacement(sb, Matcher.quoteReplacement(b.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order visits children before their parents, so every folder is already empty
            // when it is deleted.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
