/*
 * Runs the whole application. A menu item creates an emissions template through its editor, and
 * the test checks that the template appears in the list. A double click on the list entry opens
 * the editor again with the stored values. A second menu item writes the report, which must
 * announce its file path and leave a non-empty file.
 */
package velraria.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static velraria.view.UMyEmissionsViewTest.field;
import static velraria.view.UMyEmissionsViewTest.click;
import static velraria.view.UMyEmissionsViewTest.closeMessage;
import static velraria.view.UMyEmissionsViewTest.find;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JList;

import org.jdesktop.application.Application;
import org.junit.Test;

import velraria.ReportGenerator;
import velraria.VelrariaApp;

public class VelrariaViewTest {

    /**
     * Fails the test instead of returning null when no window of the type is showing.
     */
    private static <T extends Window> T showing(Class<T> type) {
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return type.cast(w);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " showing");
    }

    @Test
    public void menuMakesTemplateListsItReopensItAndRunsReport() throws Exception {
        ReportGenerator.turnOffShowPdfReport();
        Application.launch(VelrariaApp.class, new String[0]);
        // An empty task on the event queue returns only after the tasks queued before it by the
        // launch have run, so the main frame exists.
        EventQueue.invokeAndWait(() -> { });
        JFrame main = VelrariaApp.getApplication().getMainFrame();
        JList<?> list = (JList<?>) find(main, "jListTemplates");

        // Second menu, second item opens a new emissions editor.
        main.getJMenuBar().getMenu(1).getItem(1).doClick();
        UMyEmissionsView editor = showing(UMyEmissionsView.class);
        String[][] typed = {{"jTextFieldId", "7"}, {"jTextFieldName", "truck"},
            {"jTextFieldVariableName", "co2"}, {"jTextFieldTime", "2"}};
        for (String[] f : typed) {
            field(editor, f[0]).setText(f[1]);
        }
        click(editor, "jButtonOk");
        // The list entry text is built from the template's id and name.
        assertEquals("Emissions 7: truck", list.getModel().getElementAt(0).toString());

        list.setSelectedIndex(0);
        // A click count of 2 makes this a double click on the selected entry.
        list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
        editor = showing(UMyEmissionsView.class);
        assertEquals("co2", field(editor, "jTextFieldVariableName").getText());
        editor.dispose();

        // The absolute path matches the path the report message names.
        File pdf = new File(ReportGenerator.RESULT).getAbsoluteFile();
        // Deleting first means the length check proves that this run wrote the file.
        pdf.delete();
        main.getJMenuBar().getMenu(0).getItem(0).doClick();
        assertEquals("Message: Report written to " + pdf.getPath(), closeMessage());
        assertTrue(pdf.length() > 0);
        pdf.delete();
        main.dispose();
    }
}
