package velraria.view;

import static org.junit.Assert.assertEquals;
import static velraria.view.UMyEmissionsViewTest.click;
import static velraria.view.UMyEmissionsViewTest.field;
import static velraria.view.UMyEmissionsViewTest.find;

import javax.swing.JComboBox;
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
        w.setMyWriteType(MyWriteType.VARIABLE.ordinal());
        w.setValue("total");
        w.setFilename("a.txt");
        UMyWriteView view = new UMyWriteView(w);
        JComboBox<?> type = (JComboBox<?>) find(view, "jComboBoxWriteType");
        assertEquals("Variable", type.getSelectedItem());
        assertEquals("Variable name:", ((JLabel) find(view, "jLabelWriteTypeName")).getText());
        assertEquals("total", field(view, "jTextFieldValue").getText());

        type.setSelectedIndex(MyWriteType.EXPRESSION.ordinal());
        assertEquals("Expression", type.getSelectedItem());
        field(view, "jTextFieldId").setText("4");
        field(view, "jTextFieldName").setText("sum");
        field(view, "jTextFieldValue").setText("total+1");
        field(view, "jTextFieldFilename").setText("b.txt");
        click(view, "jButtonOK");
        assertEquals("4 sum 2 totalVELRARIA_SUM1 b.txt", w.getIdsim() + " " + w.getName() + " "
                + w.getMyWriteType() + " " + w.getValue() + " " + w.getFilename());

        assertEquals("total+1", field(new UMyWriteView(w), "jTextFieldValue").getText());
    }
}
