import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KernpruefungTest {
    @Rule
    public TemporaryFolder ordner = new TemporaryFolder();

    // Hauptprogramm in eigener JVM, da es mit System.exit endet
    @Test
    public void prueftJedeMeldungGegenDenVorlaufsatz() throws Exception {
        File ausgabe = ordner.newFile("rueckgabe.txt");
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"),
                "Kernpruefung", "3", "meldungen.txt", ausgabe.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        String nl = System.lineSeparator();
        assertEquals("0" + nl
                + "1$$VF weicht vom Vorlaufsatz ab$$BBNR-EP weicht vom Vorlaufsatz ab" + nl
                + "1$$Meldung zu kurz", Files.readString(ausgabe.toPath()));
    }
}
