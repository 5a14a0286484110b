/*
 * Holds the BarcodeAnalyzer it controls, fixed at construction.
 */
package unnamed;

public final class ScannerController {
    public final BarcodeAnalyzer analyzer;

    public ScannerController(BarcodeAnalyzer analyzer) {
        this.analyzer = analyzer;
    }
}
