/*
 * Tests the branch condition editor. It shows the stored branch type in the combo box and the
 * expression in its field. The expression field is disabled while False is selected and enabled
 * once True is chosen. OK stores the type as a XorBranchType ordinal, together with the edited
 * expression.
 */
package velraria.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static velraria.view.UMyEmissionsViewTest.click;
import static velraria.view.UMyEmissionsViewTest.field;
import static velraria.view.UMyEmissionsViewTest.find;

import javax.swing.JComboBox;

import org.junit.BeforeClass;
import org.junit.Test;

import velraria.XorBranchType;
import velraria.templateCommands.UXorBranch;

public class UXorBranchConditionViewTest {

    @BeforeClass
    public static void loadBundle() {
        UMyEmissionsViewTest.loadBundle();
    }

    @Test
    public void trueBranchStoresTypeAndExpression() {
        UXorBranch branch = new UXorBranch();
        branch.setXorBranchType(XorBranchType.False.ordinal());
        branch.setExpression("x > 1");
        UXorBranchConditionView view = new UXorBranchConditionView(branch);
        JComboBox<?> type = (JComboBox<?>) find(view, "jComboBoxXorBranchType");
        assertEquals("False", type.getSelectedItem());
        assertEquals("x > 1", field(view, "jTextFieldExpressionIfTrue").getText());
        // A stored expression is still shown while its field is disabled.
        assertFalse(field(view, "jTextFieldExpressionIfTrue").isEnabled());

        type.setSelectedItem("True");
        assertTrue(field(view, "jTextFieldExpressionIfTrue").isEnabled());
        field(view, "jTextFieldExpressionIfTrue").setText("x <= 4");
        click(view, "jButtonOK");
        assertEquals(XorBranchType.True.ordinal(), branch.getXorBranchType());
        assertEquals("x <= 4", branch.getExpression());
    }
}
