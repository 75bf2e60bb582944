/*
 * Runs each app class in its own JVM, using this JVM's java binary, a module path for
 * javafx.graphics and five system properties, then checks its standard output. The child must exit
 * by itself within sixty seconds with status 0. Three of the properties must be printed, each on
 * its own line, before the marker line, and the other two must not appear. The line after the
 * marker must be a JREVersion line that matches this JVM's runtime version.
 */
package testapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * Starts App1 and App2 as the README does, each in its own JVM, and checks what they print.
 */
public class AppTest {

    private static void check(String app, String marker) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Standard error goes straight to the test's console, and standard output is collected for
        // reading after the child exits.
        Process process = new ProcessBuilder(java, "--module-path", "target/lib",
                "--add-modules", "javafx.graphics", "-cp", "target/classes",
                "-Dsqe.user=me", "-Dsqe.run=2", "-Dapp.preferences.id=prefs",
                "-Dapp.preferences.idx=no", "-Dother.key=no", app)
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        boolean exited = process.waitFor(60, TimeUnit.SECONDS);
        if (!exited) {
            // A child that is still running is killed before the assert fails, so it does not
            // outlive the test.
            process.destroyForcibly();
        }
        assertTrue("window did not close itself", exited);
        List<String> lines;
        try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            lines = out.lines().collect(Collectors.toList());
        }
        assertEquals(0, process.exitValue());
        // If the marker is missing, pass is -1, so every at < pass check below fails.
        int pass = lines.indexOf(marker);
        for (String shown : new String[] {"-Dsqe.user=me", "-Dsqe.run=2", "-Dapp.preferences.id=prefs"}) {
            int at = lines.indexOf(shown);
            assertTrue(shown + " missing or after " + marker + ": " + lines, at >= 0 && at < pass);
        }
        assertFalse(lines.contains("-Dapp.preferences.idx=no"));
        assertFalse(lines.contains("-Dother.key=no"));
        // The child runs from the same java.home, so it should report the same runtime version.
        assertEquals("JREVersion: " + System.getProperty("java.runtime.version"), lines.get(pass + 1));
    }

    @Test
    public void app1PrintsPropertiesThenPass1() throws Exception {
        check("testapp.App1", "PASS_1");
    }

    @Test
    public void app2PrintsPropertiesThenPass2() throws Exception {
        check("testapp.App2", "PASS_2");
    }
}
