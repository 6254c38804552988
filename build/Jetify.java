// Rewrites the support-library references of classes compiled against android.support (the
// yanzhenjie swipe list) to their AndroidX names, in place under a classes directory.
// Run: java -cp asm.jar:asm-commons.jar build/Jetify.java <classes dir> <package dir>...
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Rewrites compiled classes so that every type reference with a listed android.support prefix uses
 * its AndroidX prefix instead. The first argument is the classes root, and each later argument is
 * a package directory under it. Every .class file found is remapped, then written to the path that
 * matches its new name.
 */
public class Jetify {
    /**
     * Order matters because the first matching prefix wins: android/support/v7/widget/helper/Foo
     * becomes androidx/recyclerview/widget/Foo only because helper/ is checked before widget/.
     */
    static final String[][] MAP = {
        {"android/support/v7/widget/helper/", "androidx/recyclerview/widget/"},
        {"android/support/v7/widget/", "androidx/recyclerview/widget/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/util/", "androidx/collection/"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    public static void main(String[] args) throws IOException {
        Path root = Path.of(args[0]);
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] m : MAP) {
                    if (name.startsWith(m[0])) {
                        return m[1] + name.substring(m[0].length());
                    }
                }
                // Names that match no prefix keep their original value.
                return name;
            }
        };
        for (int i = 1; i < args.length; i++) {
            Path dir = root.resolve(args[i]);
            // Package arguments that are not directories are skipped without error.
            if (!Files.isDirectory(dir)) {
                continue;
            }
            List<Path> classes;
            // The paths are collected before anything is rewritten, so files created or deleted
            // below do not disturb the walk.
            try (Stream<Path> s = Files.walk(dir)) {
                classes = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path p : classes) {
                ClassReader reader = new ClassReader(Files.readAllBytes(p));
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                // The output path follows the class's own new name, e.g.
                // root/android/support/v4/util/Foo.class is written to
                // root/androidx/collection/Foo.class.
                Path out = root.resolve(remapper.map(reader.getClassName()) + ".class");
                Files.createDirectories(out.getParent());
                Files.write(out, writer.toByteArray());
                // The old file is deleted only when the class moved; otherwise it was overwritten
                // in place.
                if (!out.equals(p)) {
                    Files.delete(p);
                }
            }
        }
    }
}
