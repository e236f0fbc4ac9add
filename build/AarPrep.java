import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step run by maven-antrun-plugin in generate-sources, as a single-file source program
 * ({@code java build/AarPrep.java key=value...}), so it needs nothing but the JDK that runs Maven.
 *
 * <ol>
 *   <li>Unpacks every AAR listed in {@code mainList} / {@code testList} (class paths written by
 *       dependency:build-classpath, in pom order) under {@code aarDir}, and rewrites the few aapt2-only
 *       constructs in their res/ that aapt 1 rejects (see {@link #sanitizeRes}).
 *   <li>Extracts each AAR's classes.jar and libs/*.jar into {@code classes} (main AARs) or
 *       {@code testClasses} (test-only AARs such as androidx.test:monitor), which puts them on the
 *       compile and test class paths.
 *   <li>Runs aapt over the app's res/ plus every main AAR's res/ (overlays, in pom order), writing
 *       R.java for the app package and for each AAR package whose R.txt is non-empty, and the
 *       binary resources ({@code resources.ap_}) Robolectric loads.
 *   <li>Writes com/android/tools/test_config.properties into {@code testClasses}.
 * </ol>
 */
public class AarPrep {
  private static final Pattern PACKAGE = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

  public static void main(String[] args) throws Exception {
    java.util.Map<String, String> a = new java.util.HashMap<>();
    for (String arg : args) {
      int eq = arg.indexOf('=');
      a.put(arg.substring(0, eq), arg.substring(eq + 1));
    }
    Path aarDir = Paths.get(a.get("aarDir"));
    Path localRepo = a.containsKey("localRepo") ? Paths.get(a.get("localRepo")).toAbsolutePath().normalize() : null;
    Path classes = Paths.get(a.get("classes"));
    Path testClasses = Paths.get(a.get("testClasses"));
    Path manifest = Paths.get(a.get("manifest"));
    Path appRes = Paths.get(a.get("res"));
    Path appAssets = Paths.get(a.get("assets"));
    Path genDir = Paths.get(a.get("genDir"));
    Path outDir = Paths.get(a.get("outDir"));
    String aapt = a.getOrDefault("aapt", "aapt");
    String frameworkRes = a.getOrDefault("frameworkRes", "/usr/share/android-framework-res/framework-res.apk");

    List<Path> mainAars = readList(Paths.get(a.get("mainList")));
    List<Path> testAars = readList(Paths.get(a.get("testList")));

    List<String> resArgs = new ArrayList<>();
    Set<String> extraPackages = new LinkedHashSet<>();
    if (Files.isDirectory(appRes)) {
      resArgs.add("-S");
      resArgs.add(appRes.toString());
    }
    for (Path aar : mainAars) {
      Path dir = unpack(aar, aarDir, localRepo);
      extractJars(dir, classes);
      Path res = dir.resolve("res");
      if (Files.isDirectory(res) && hasFiles(res)) {
        resArgs.add("-S");
        resArgs.add(res.toString());
      }
      // A library with resources whose classes read its own <package>.R needs that R class at run time.
      Path rTxt = dir.resolve("R.txt");
      if (Files.isRegularFile(rTxt) && Files.size(rTxt) > 0) {
        String pkg = packageOf(dir.resolve("AndroidManifest.xml"));
        if (readsOwnR(dir.resolve("classes.jar"), pkg)) {
          extraPackages.add(pkg);
        }
      }
    }
    for (Path aar : testAars) {
      extractJars(unpack(aar, aarDir, localRepo), testClasses);
    }

    // Packages of the app's own sources that read their own R (bundled libraries), given by the pom.
    for (String pkg : a.getOrDefault("extraPackages", "").split(":")) {
      if (!pkg.isBlank()) {
        extraPackages.add(pkg);
      }
    }
    String appPackage = packageOf(manifest);
    extraPackages.remove(appPackage);
    deleteTree(genDir);
    Files.createDirectories(genDir);
    Files.createDirectories(outDir);
    Path apk = outDir.resolve("resources.ap_");

    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifest.toString(), "-I", frameworkRes));
    cmd.addAll(resArgs);
    if (Files.isDirectory(appAssets)) {
      cmd.add("-A");
      cmd.add(appAssets.toString());
    }
    if (!extraPackages.isEmpty()) {
      cmd.add("--extra-packages");
      cmd.add(String.join(":", extraPackages));
    }
    cmd.addAll(List.of("-J", genDir.toString(), "-F", apk.toString()));
    Files.writeString(outDir.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) {
      throw new IllegalStateException("aapt failed with exit code " + rc + "; command in " + outDir.resolve("aapt-command.txt"));
    }

    Path props = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(props.getParent());
    Files.writeString(props,
        "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
            + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
            + "android_custom_package=" + appPackage + "\n");
    System.out.println("[AarPrep] " + mainAars.size() + " main AARs, " + testAars.size() + " test AARs, "
        + (extraPackages.size() + 1) + " R classes, " + resArgs.size() / 2 + " res folders");
  }

  private static List<Path> readList(Path file) throws IOException {
    if (!Files.exists(file)) {
      return List.of();
    }
    String text = Files.readString(file).trim();
    if (text.isEmpty()) {
      return List.of();
    }
    List<Path> out = new ArrayList<>();
    for (String s : text.split(java.io.File.pathSeparator)) {
      if (!s.isBlank()) {
        out.add(Paths.get(s.trim()));
      }
    }
    return out;
  }

  /**
   * Unpacks aar into aarDir/groupId_artifactId-version (the folder the file lies in, under the local repository),
   * unless that was already done for this file.
   */
  private static Path unpack(Path aar, Path aarDir, Path localRepo) throws IOException {
    Path rel = localRepo != null && aar.startsWith(localRepo) ? localRepo.relativize(aar.getParent()) : null;
    String name = rel != null && rel.getNameCount() >= 3
        ? rel.subpath(0, rel.getNameCount() - 2).toString().replace(java.io.File.separatorChar, '.') + "_"
            + rel.getName(rel.getNameCount() - 2) + "-" + rel.getFileName()
        : aar.getFileName().toString().replaceFirst("\\.aar$", "");
    Path dir = aarDir.resolve(name);
    Path stamp = dir.resolve(".unpacked");
    if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) {
      return dir;
    }
    deleteTree(dir);
    unzip(aar, dir);
    sanitizeRes(dir.resolve("res"));
    Files.writeString(stamp, aar.toString());
    return dir;
  }

  private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  private static final int MAX_API = 29;
  private static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  private static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  private static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(?:-|$)");
  private static final Pattern FRACTION_DIMEN =
      Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  private static final Pattern ANDROID_ATTR_WITH_FORMAT =
      Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"|name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\")\\s*/>");

  /**
   * Makes an AAR's res/ (written for aapt2 and a newer framework) compile with aapt 1 against API 29:
   * <ul>
   *   <li>drops qualifier folders above API 29 (values-v31, color-v31, ...);
   *   <li>inlines {@code <macro>} resources (aapt2 compile-time aliases, material >= 1.7);
   *   <li>layouts etc.: {@code "@id/x"} becomes {@code "@+id/x"} (aapt2 allows forward references to ids);
   *   <li>values: {@code <id name="x"/>} becomes {@code <item type="id" name="x"/>};
   *   <li>values: a fraction {@code <dimen>30%</dimen>} becomes {@code <item type="dimen" format="fraction">};
   *   <li>values: {@code <attr name="android:lStar"/>} becomes a local float attr {@code android_lStar}
   *       (same R.styleable field name);
   *   <li>values: a {@code format} on a reused {@code android:} attr inside a declare-styleable is dropped.
   * </ul>
   * All but the first and the lStar rule leave the compiled meaning unchanged.
   */
  private static void sanitizeRes(Path res) throws IOException {
    if (!Files.isDirectory(res)) {
      return;
    }
    // Folders for API levels above the framework-res that aapt compiles against (29) may use newer framework
    // resources (values-v31 -> @android:color/system_*); drop them. Robolectric then uses the lower-level variants.
    try (var s = Files.list(res)) {
      for (Path d : s.collect(Collectors.toList())) {
        Matcher v = API_QUALIFIER.matcher(d.getFileName().toString());
        if (v.find() && Integer.parseInt(v.group(1)) > MAX_API) {
          deleteTree(d);
        }
      }
    }
    List<Path> files;
    try (var s = Files.walk(res)) {
      files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    // aapt2 <macro> resources (material >= 1.7) are compile-time aliases: inline them, aapt 1 has no such type.
    java.util.Map<String, String> macros = new java.util.HashMap<>();
    for (Path f : files) {
      if (f.getParent().getFileName().toString().startsWith("values")) {
        String text = Files.readString(f, StandardCharsets.UTF_8);
        Matcher mm = MACRO.matcher(text);
        boolean any = false;
        while (mm.find()) {
          macros.put(mm.group(1), mm.group(2).trim());
          any = true;
        }
        if (any) {
          Files.writeString(f, MACRO.matcher(text).replaceAll(""), StandardCharsets.UTF_8);
        }
      }
    }
    if (!macros.isEmpty()) {
      for (Path f : files) {
        String text = Files.readString(f, StandardCharsets.UTF_8);
        String fixed = text;
        for (int round = 0; round < 5 && fixed.contains("@macro/"); round++) {
          Matcher mr = MACRO_REF.matcher(fixed);
          StringBuilder sb = new StringBuilder();
          while (mr.find()) {
            String v = macros.get(mr.group(1));
            mr.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : mr.group()));
          }
          mr.appendTail(sb);
          fixed = sb.toString();
        }
        if (!fixed.equals(text)) {
          Files.writeString(f, fixed, StandardCharsets.UTF_8);
        }
      }
    }
    for (Path f : files) {
      String text = Files.readString(f, StandardCharsets.UTF_8);
      if (!f.getParent().getFileName().toString().startsWith("values")) {
        // aapt2 accepts a reference to an id that a later @+id in the same file creates; aapt 1 needs @+id there too.
        String fixed = text.replace("=\"@id/", "=\"@+id/");
        if (!fixed.equals(text)) {
          Files.writeString(f, fixed, StandardCharsets.UTF_8);
        }
        continue;
      }
      String fixed = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
      // aapt2 takes a fraction (30%) as a <dimen>; aapt 1 only via <item type="dimen" format="fraction">.
      fixed = FRACTION_DIMEN.matcher(fixed).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      // android:lStar (API 31; androidx.core >= 1.7 declares it in ColorStateListItem) is unknown to the API 29
      // framework-res. A local attr of that name keeps R.styleable.ColorStateListItem_android_lStar for core's code;
      // the only resources that set android:lStar are in color-v31 folders, which are dropped above.
      fixed = fixed.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
      Matcher m = ANDROID_ATTR_WITH_FORMAT.matcher(fixed);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String name = m.group(1) != null ? m.group(1) : m.group(2);
        m.appendReplacement(sb, Matcher.quoteReplacement("<attr name=\"" + name + "\"/>"));
      }
      m.appendTail(sb);
      fixed = sb.toString();
      if (!fixed.equals(text)) {
        Files.writeString(f, fixed, StandardCharsets.UTF_8);
      }
    }
  }

  private static void extractJars(Path dir, Path dest) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.isRegularFile(dir.resolve("classes.jar"))) {
      jars.add(dir.resolve("classes.jar"));
    }
    Path libs = dir.resolve("libs");
    if (Files.isDirectory(libs)) {
      try (var s = Files.list(libs)) {
        jars.addAll(s.filter(f -> f.toString().endsWith(".jar")).sorted().collect(Collectors.toList()));
      }
    }
    for (Path jar : jars) {
      unzip(jar, dest);
    }
  }

  private static void unzip(Path zip, Path dest) throws IOException {
    Files.createDirectories(dest);
    Path root = dest.toAbsolutePath().normalize();
    try (ZipFile zf = new ZipFile(zip.toFile())) {
      Enumeration<? extends ZipEntry> entries = zf.entries();
      while (entries.hasMoreElements()) {
        ZipEntry e = entries.nextElement();
        if (e.getName().equals("META-INF/MANIFEST.MF")) {
          continue;
        }
        Path out = root.resolve(e.getName()).normalize();
        if (!out.startsWith(root)) {
          throw new IOException("bad entry " + e.getName() + " in " + zip);
        }
        if (e.isDirectory()) {
          Files.createDirectories(out);
        } else {
          Files.createDirectories(out.getParent());
          try (InputStream in = zf.getInputStream(e)) {
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
    }
  }

  /** True if some class in the jar mentions {@code <pkg>/R$} (a field of one of the package's R classes). */
  private static boolean readsOwnR(Path classesJar, String pkg) throws IOException {
    if (!Files.isRegularFile(classesJar)) {
      return false;
    }
    byte[] needle = (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.UTF_8);
    try (ZipFile zf = new ZipFile(classesJar.toFile())) {
      Enumeration<? extends ZipEntry> entries = zf.entries();
      while (entries.hasMoreElements()) {
        ZipEntry e = entries.nextElement();
        if (e.getName().endsWith(".class")) {
          try (InputStream in = zf.getInputStream(e)) {
            if (indexOf(in.readAllBytes(), needle) >= 0) {
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  private static int indexOf(byte[] hay, byte[] needle) {
    outer:
    for (int i = 0; i <= hay.length - needle.length; i++) {
      for (int j = 0; j < needle.length; j++) {
        if (hay[i + j] != needle[j]) {
          continue outer;
        }
      }
      return i;
    }
    return -1;
  }

  private static String packageOf(Path manifest) throws IOException {
    Matcher m = PACKAGE.matcher(Files.readString(manifest, StandardCharsets.UTF_8));
    if (!m.find()) {
      throw new IllegalStateException("no package= in " + manifest);
    }
    return m.group(1);
  }

  private static boolean hasFiles(Path dir) throws IOException {
    try (var s = Files.walk(dir)) {
      return s.anyMatch(Files::isRegularFile);
    }
  }

  private static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) {
      return;
    }
    try (var s = Files.walk(dir)) {
      s.sorted(java.util.Comparator.reverseOrder()).forEach(f -> {
        try {
          Files.delete(f);
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      });
    }
  }
}
