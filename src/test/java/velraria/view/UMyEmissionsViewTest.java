/*
 * Tests the emissions editor by finding its Swing components by name and setting text or pressing
 * buttons directly, as a user would. The finder, text, click and message helpers here are shared
 * by the other view tests. A message dialog opened by a click is caught from a second thread,
 * which records its title and text and then disposes it. The tests show that OK writes every field
 * back and closes the view, while Cancel closes it without writing. They also show that a blank or
 * non-numeric field leaves the model unchanged and the view open.
 */
package velraria.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mxgraph.util.mxResources;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import velraria.templateCommands.UMyEmissions;

public class UMyEmissionsViewTest {

    @BeforeClass
    public static void loadBundle() {
        // Loads the label and message bundle, so texts such as "The field Load must hold a
        // number." come out as the assertions expect.
        mxResources.add("velraria.resources.i18n.editor");
    }

    /** The component of root named name, at any depth. */
    static Component find(Container root, String name) {
        // Searches depth first, so a match inside an earlier child wins over a later sibling; with
        // no match the callers get null and fail at first use.
        for (Component c : root.getComponents()) {
            if (name.equals(c.getName())) {
                return c;
            }
            if (c instanceof Container) {
                Component found = find((Container) c, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static JTextComponent field(Container root, String name) {
        return (JTextComponent) find(root, name);
    }

    static void click(Container root, String name) {
        ((AbstractButton) find(root, name)).doClick();
    }

    /** Waits for a message dialog, closes it and returns "title: message" (null after a minute). */
    public static String closeMessage() throws Exception {
        AtomicReference<String> shown = new AtomicReference<String>();
        // Polls every 100 ms, up to 600 times, which is one minute, and stops as soon as a dialog
        // has been recorded.
        for (int i = 0; i < 600 && shown.get() == null; i++) {
            Thread.sleep(100);
            // Runs on the event dispatch thread so the window list is read and the dialog disposed
            // there; every showing JDialog is taken to hold a JOptionPane as its first component.
            EventQueue.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                        shown.set(((JDialog) w).getTitle() + ": " + pane.getMessage());
                        w.dispose();
                    }
                }
            });
        }
        return shown.get();
    }

    /** Presses the button, closing the message dialog it opens; returns "title: message". */
    static String clickAndCloseMessage(Container root, String name) throws Exception {
        // The closer starts before the click so it can close a dialog the click opens and waits
        // on; get() then returns its text or rethrows its failure.
        FutureTask<String> closer = new FutureTask<String>(UMyEmissionsViewTest::closeMessage);
        new Thread(closer).start();
        click(root, name);
        return closer.get();
    }

    private static UMyEmissions emissions() {
        UMyEmissions e = new UMyEmissions(true);
        e.setIdsim("7");
        e.setName("truck");
        e.setVariableName("co2");
        e.setTime("1.5");
        e.setEc(2.5);
        e.setPercentage(40);
        e.setPower(90);
        e.setLoad(1000);
        e.setPbt(3000);
        return e;
    }

    @Test
    public void okWritesEveryEditedFieldBack() {
        UMyEmissions e = emissions();
        UMyEmissionsView view = new UMyEmissionsView(e);
        // Each row gives a field name, the text the view shows for the model value, and the text
        // typed over it; doubles show as "40.0".
        String[][] shownThenTyped = {{"jTextFieldId", "7", "8"}, {"jTextFieldName", "truck", "cart"},
            {"jTextFieldVariableName", "co2", "nox"}, {"jTextFieldTime", "1.5", "2"},
            {"jTextFieldEc", "2.5", "3.25"}, {"jTextFieldPercentage", "40.0", "55"},
            {"jTextFieldPower", "90.0", "120"}, {"jTextFieldLoad", "1000.0", "1e3"},
            {"jTextFieldLCTWW", "3000.0", "2500.5"}};
        for (String[] f : shownThenTyped) {
            assertEquals(f[0], f[1], field(view, f[0]).getText());
            field(view, f[0]).setText(f[2]);
        }
        // The typed "1e3" is accepted and stored as 1000, so exponent notation parses as a number.
        click(view, "jButtonOk");
        assertEquals("8 cart nox 2", e.getIdsim() + " " + e.getName() + " " + e.getVariableName() + " " + e.getTime());
        assertEquals(3.25, e.getEc(), 0);
        assertEquals(55, e.getPercentage(), 0);
        assertEquals(120, e.getPower(), 0);
        assertEquals(1000, e.getLoad(), 0);
        assertEquals(2500.5, e.getPbt(), 0);
        // OK disposes the view once every field is written.
        assertFalse(view.isDisplayable());
    }

    @Test
    public void cancelOrAnEmptyOrNonNumericFieldWritesNothing() throws Exception {
        UMyEmissions e = emissions();
        UMyEmissionsView view = new UMyEmissionsView(e);
        field(view, "jTextFieldName").setText("cart");
        click(view, "jButtonCancel");
        assertEquals("truck", e.getName());
        assertFalse(view.isDisplayable());

        view = new UMyEmissionsView(e);
        field(view, "jTextFieldName").setText("cart");
        field(view, "jTextFieldEc").setText("9");
        // A field holding only spaces counts as empty.
        field(view, "jTextFieldVariableName").setText("  ");
        assertEquals("Error: The field Variable name must be filled.", clickAndCloseMessage(view, "jButtonOk"));
        // Name and Ec keep their old values although they were edited before the bad field, so
        // every check runs before any value is written.
        assertEquals("truck", e.getName());
        assertEquals(2.5, e.getEc(), 0);
        // After an error the view stays open for correction.
        assertTrue(view.isDisplayable());

        field(view, "jTextFieldVariableName").setText("nox");
        // A comma is not taken as a decimal point.
        field(view, "jTextFieldLoad").setText("1,5");
        assertEquals("Error: The field Load must hold a number.", clickAndCloseMessage(view, "jButtonOk"));
        assertEquals("truck co2", e.getName() + " " + e.getVariableName());
        assertEquals(1000, e.getLoad(), 0);
        assertTrue(view.isDisplayable());
        // Disposed here because the failed OK left it open.
        view.dispose();
    }
}
