// Rewrites android.support references in AARs to androidx with Google's Jetifier (build step of android-res.sh).
// Usage: java -cp $JETIFIER_CLASSPATH tools/Jetify.java in1.aar out1.aar [in2.aar out2.aar ...]
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // Every option at Jetifier's own default (the Kotlin default-argument bridge, mask 0xFE).
        Method create = Processor.Companion.class.getMethod("createProcessor4$default", Processor.Companion.class,
                Config.class, boolean.class, boolean.class, boolean.class, boolean.class, boolean.class, String.class,
                TimestampsPolicy.class, int.class, Object.class);
        Processor processor = (Processor) create.invoke(null, Processor.Companion, config,
                false, false, false, false, false, null, null, 0xFE, null);
        Set<FileMapping> mappings = new LinkedHashSet<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            mappings.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        processor.transform2(mappings, true, false);
    }
}
