// Stand-in für die Kernprüfungs-Bibliothek, die keine Registry anbietet
package kernpruefung;

public interface Kernpruefung {
    Rueckgabe pruefe(String meldung, String vorlauf);
}
