/*
 * Tests the write-command editor. The first test picks the write type through its combo box, which
 * also relabels the value field. It shows that an expression typed with "+" is stored with the
 * token VELRARIA_SUM in its place and shown with "+" again when reopened. The second test picks an
 * existing file in the chooser; the overwrite question is dismissed without an answer, and the old
 * file name stays. The close box then disposes the view.
 */
package velraria.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static velraria.view.UMyEmissionsViewTest.click;
import static velraria.view.UMyEmissionsViewTest.closeMessage;
import static velraria.view.UMyEmissionsViewTest.field;
import static velraria.view.UMyEmissionsViewTest.find;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.Test;

import velraria.commands.MyWrite.MyWriteType;
import velraria.templateCommands.UMyWrite;

public class UMyWriteViewTest {

    @BeforeClass
    public static void loadBundle() {
        UMyEmissionsViewTest.loadBundle();
    }

    @Test
    public void expressionShowsPlusAndIsStoredWithSumToken() {
        UMyWrite w = new UMyWrite(false);
        w.setIdsim("3");
        w.setName("out");
        // The model keeps the write type as a MyWriteType ordinal.
        w.setMyWriteType(MyWriteType.VARIABLE.ordinal());
        w.setValue("total");
        w.setFilename("a.txt");
        UMyWriteView view = new UMyWriteView(w);
        JComboBox<?> type = (JComboBox<?>) find(view, "jComboBoxWriteType");
        assertEquals("Variable", type.getSelectedItem());
        // The label follows the selected type.
        assertEquals("Variable name:", ((JLabel) find(view, "jLabelWriteTypeName")).getText());
        assertEquals("total", field(view, "jTextFieldValue").getText());

        type.setSelectedIndex(MyWriteType.EXPRESSION.ordinal());
        assertEquals("Expression", type.getSelectedItem());
        field(view, "jTextFieldId").setText("4");
        field(view, "jTextFieldName").setText("sum");
        field(view, "jTextFieldValue").setText("total+1");
        field(view, "jTextFieldFilename").setText("b.txt");
        click(view, "jButtonOK");
        // The 2 is the EXPRESSION ordinal picked above.
        assertEquals("4 sum 2 totalVELRARIA_SUM1 b.txt", w.getIdsim() + " " + w.getName() + " "
                + w.getMyWriteType() + " " + w.getValue() + " " + w.getFilename());

        // A new view over the same model turns the token back into "+".
        assertEquals("total+1", field(new UMyWriteView(w), "jTextFieldValue").getText());
    }

    @Test
    public void pickingAnExistingFileAsksBeforeTakingItAndCloseBoxOnlyDisposes() throws Exception {
        // The file is created, so the chooser selects a file that exists.
        File existing = new File(Files.createTempDirectory("write").toFile(), "Out.txt");
        existing.createNewFile();
        existing.deleteOnExit();
        UMyWrite w = new UMyWrite(false);
        w.setFilename("a.txt");
        UMyWriteView view = new UMyWriteView(w);
        FutureTask<String> picker = new FutureTask<String>(() -> {
            JFileChooser[] chooser = new JFileChooser[1];
            // Waits, with no time limit, until a dialog holding a JFileChooser is showing.
            while (chooser[0] == null) {
                Thread.sleep(100);
                EventQueue.invokeAndWait(() -> {
                    for (Window d : Window.getWindows()) {
                        if (d instanceof JDialog && d.isShowing()) {
                            chooser[0] = (JFileChooser) ((JDialog) d).getContentPane().getComponent(0);
                        }
                    }
                });
            }
            // Selecting and approving on the event dispatch thread acts as a user choosing the
            // file.
            EventQueue.invokeAndWait(() -> {
                chooser[0].setSelectedFile(existing);
                chooser[0].approveSelection();
            });
            // The confirmation is disposed without an answer.
            return closeMessage();
        });
        new Thread(picker).start();
        click(view, "jButtonFileChooser");
        assertEquals("Select an Option: The file exists. Overwrite it?", picker.get());
        // A dismissed confirmation does not replace the file name.
        assertEquals("a.txt", field(view, "jTextFieldFilename").getText());

        // A WINDOW_CLOSING event does what pressing the title-bar close box does.
        view.dispatchEvent(new WindowEvent(view, WindowEvent.WINDOW_CLOSING));
        assertFalse(view.isDisplayable());
    }
}
