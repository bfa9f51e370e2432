// Stand-in für die Kernprüfungs-Bibliothek, die keine Registry anbietet
package kernpruefung;

public class Rueckgabe {
    private String[] meldungen;

    public Rueckgabe(String[] meldungen) {
        this.meldungen = meldungen;
    }

    /** 0 = fehlerfrei, 1 = mindestens ein Fehler */
    public int getReturnCode() {
        return meldungen.length == 0 ? 0 : 1;
    }

    public String[] getRueckgabeMeldungen() {
        return meldungen;
    }
}
