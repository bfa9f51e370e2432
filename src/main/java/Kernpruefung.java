import de.kbs.kd0020jc.business.kernpruefung.KernpruefungZMVImpl;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

import kernpruefung.Rueckgabe;

/**
 * AAG
 * Hauptprogramm für den Batch-Aufruf der Kernprüfung.
 *
 * Syntax für den Aufruf:
 * Kernpruefung.jar AnzahlMeldungen InputFile OutputFile
 *
 * AnzahlMeldungen = Anzahl der in der Datei enthaltenen Meldungen
 * InputFile = Datei, die die zu prüfenden Meldungssätze enthält
 * OutputFile = Datei, in die die Rückgabesätze geschrieben werden sollen
 *
 * @param vorlaufAAG - Vorlaufsatz wird mit Default Daten belegt
 * @param AnzahlMeldungen - Anzahl der Meldungen
 * @param InputFile - Eingabedatei
 * @param OutputFile - Ausgabedatei
 */

public class Kernpruefung {
    private static String vorlaufAAG = "VOSZAGDAZ22032953       66667777       20190124000001Beispiel Software AG                              01";

    public static void main(String args[]) {
        String AnzahlMeldungen = args[0];
        String InputFile = args[1];
        String OutputFile = args[2];

        String Vorlauf = vorlaufAAG;                //Vorlaufsatz
        BufferedReader in = null;
        int returnCode = 0;
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        JDialog meinJFrame = new JDialog();
        meinJFrame.setSize(500, 90);
        meinJFrame.setLocation(dim.width / 2 - meinJFrame.getSize().width / 2, dim.height / 2 - meinJFrame.getSize().height / 2);
        meinJFrame.setTitle("Prüfung der Meldungen");
        meinJFrame.setResizable(false);
        meinJFrame.setUndecorated(true);   //kein Close-Button, Dekoration etc.
        meinJFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);   //Diese Option hat bei nicht vorhandenem Close-Button keine Bedeutung
        JPanel meinPanel = new JPanel();
        meinPanel.setSize(480, 60);
        try {
            int anzahl = Integer.parseInt(AnzahlMeldungen);
            // If the file holds more lines than this count, the bar simply stays at its maximum.
            JProgressBar progress = new JProgressBar(0, anzahl);
            progress.setValue(0);
            progress.setStringPainted(true);
            JLabel label = new JLabel();
            label.setText("Prüfen der Meldungen...");
            meinPanel.add(label);
            meinPanel.add(progress);
            progress.setPreferredSize(new Dimension(450, 30));
            meinJFrame.add(meinPanel);
            meinJFrame.setVisible(true);

            /* ueber alle Zeilen loopen bis NULL kommt */
            int j =0;
            in = new BufferedReader(new FileReader(InputFile));
            String Meldung = null;
            boolean bFirstMeldung = true;

            // The date is taken once, so every record in a run gets the same date, even past
            // midnight.
            Date dt = new Date();
            SimpleDateFormat dt1 = new SimpleDateFormat("yyyyMMdd");
            String dateString = dt1.format(dt);

            while ((Meldung = in.readLine()) != null) {
                j++;
                progress.setValue(j);
                // Lines shorter than 17 characters throw here, which ends the run through the
                // outer catch with exit code 1. The sender is taken from positions 9 to 16, the
                // same place the placeholder "22032953" occupies in the template.
                String sender = Meldung.substring(9, 17);

                // Vorlaufsatz fuer jede Meldung neu aus der Vorlage aufbauen
                Vorlauf = vorlaufAAG.replaceFirst("20190124", dateString);
                Vorlauf = Vorlauf.replaceFirst("22032953", sender);

                kernpruefung.Kernpruefung pruefung = new KernpruefungZMVImpl();
                Rueckgabe rueck = pruefung.pruefe(Meldung, Vorlauf);
                FileWriter writer;
                try {
                    // The first record opens without append, so an existing output file is
                    // overwritten. The separator goes before each later record, so the file has no
                    // trailing line break.
                    writer = new FileWriter(OutputFile, !bFirstMeldung);   // erste Meldung beginnt die Datei neu
                    if (!bFirstMeldung) {
                        writer.write(System.getProperty("line.separator"));
                    } else {
                        bFirstMeldung = false;
                    }
                    // Each output line is the return code, followed by one "$$"-prefixed message
                    // per error.
                    writer.write(Integer.toString(rueck.getReturnCode()));
                    if (rueck.getReturnCode() != 0) {
                        String fehler[] = rueck.getRueckgabeMeldungen();
                        for (int i = 0; i < fehler.length; i++) {
                            writer.write("$$");
                            writer.write(fehler[i]);
                        }
                    }
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    // This aborts the remaining lines. Records already written stay in the output
                    // file.
                    throw e;
                }
            }
        } catch (Exception e) {
            // auch Laufzeitfehler (z.B. zu kurze Zeile), sonst hält der offene Dialog das Programm am Leben
            System.err.println(e);
            returnCode = 1;
        }
        meinJFrame.setVisible(true);
        meinJFrame.dispose();
        System.exit(returnCode);
    }
}
