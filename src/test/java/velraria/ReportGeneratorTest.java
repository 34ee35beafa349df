/*
 * Runs the report's simulation, writes the PDF to a temporary file and reads its text back with
 * iText. The checks confirm that each section carries numbers from the run's own statistics: page
 * 1 the experiment header and tables, page 2 the chart labels.
 */
package velraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.mxgraph.util.mxResources;

import java.io.File;
import java.util.Iterator;

import jsl.modeling.ModelElement;
import jsl.modeling.Simulation;
import jsl.modeling.elements.variable.ResponseVariable;
import jsl.utilities.statistic.AbstractStatistic;

import org.junit.Test;

public class ReportGeneratorTest {

    /**
     * Three decimals; the report must print its table cells this way for the contains checks to
     * match.
     */
    private static String f3(double x) {
        return String.format("%.3f", x);
    }

    @Test
    public void pdfHasEverySectionFilledFromTheRun() throws Exception {
        mxResources.add("velraria.resources.i18n.editor");
        // Keeps createPdf from opening a viewer during the test.
        ReportGenerator.turnOffShowPdfReport();
        Simulation s = ReportGenerator.simulation();
        File file = File.createTempFile("report", ".pdf");
        file.deleteOnExit();
        new ReportGenerator().createPdf(file.getPath(), s);
        PdfReader reader = new PdfReader(file.getPath());
        // The added newline lets a row at the very end of the page match a check ending in "\n".
        String text = PdfTextExtractor.getTextFromPage(reader, 1) + "\n";
        String chart = PdfTextExtractor.getTextFromPage(reader, 2);
        reader.close();

        assertTrue(text.contains("Experiment: Generate Report\nNumber of replications: 100\n"
                + "Length of replication: 3600.0\nLength of warm-up: 0.0"));
        AbstractStatistic trips = s.getModel().getCounters().get(0).getAcrossReplicationStatistic();
        // One observation per replication, 100 in all, matching the header.
        assertEquals(100, trips.getCount(), 0);
        // trips of one replication, not accumulated over the replications
        assertTrue(trips.getMin() > 70 && trips.getMax() < 100 && trips.getHalfWidth() > 0);
        assertTrue(text.contains("conta viagens " + f3(trips.getAverage()) + " "
                + f3(trips.getStandardDeviation()) + " " + f3(trips.getHalfWidth())));
        assertTrue(text.contains("caminhão 0\n"));

        Iterator<ModelElement> it = s.getModel().getModelElementIterator();
        while (it.hasNext()) {
            ModelElement e = it.next();
            // Names with a colon are the statistics JSL keeps for resources and queues, such as
            // "maq frente:Number Busy Units"; each must appear with its standard deviation and
            // half-width.
            if (e instanceof ResponseVariable && e.getName().contains(":")) {
                AbstractStatistic st = ((ResponseVariable) e).getAcrossReplicationStatistic();
                String row = f3(st.getStandardDeviation()) + " " + f3(st.getHalfWidth());
                assertTrue(e.getName(), text.contains(row));
                if (e.getName().equals("maq frente:Number Busy Units")) {
                    // The front machine must be busy almost all the time, and the plant machine
                    // less than half of it.
                    assertTrue(text.contains("maq frente " + f3(st.getAverage()) + "\n") && st.getAverage() > 0.95);
                }
                if (e.getName().equals("maq usina:Number Busy Units")) {
                    assertTrue(text.contains("maq usina " + f3(st.getAverage()) + "\n") && st.getAverage() < 0.5);
                    assertTrue(st.getHalfWidth() > 0);
                }
            }
        }
        assertTrue(text.contains("Fila carregamento") && text.contains("descarregamento"));
        assertTrue(chart.contains("maq frente") && chart.contains("maq usina"));
    }
}
