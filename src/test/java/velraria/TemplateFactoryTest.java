/*
 * Checks that TemplateFactory maps each of the 16 template types to its class, through both
 * overloads and with both values of the first flag.
 */
package velraria;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TemplateFactoryTest {

    @Test
    public void everyTypeGivesItsTemplateWithEitherConstructor() throws Exception {
        assertEquals(16, Template.TemplateType.values().length);
        for (Template.TemplateType type : Template.TemplateType.values()) {
            // The class name is the type name with a "U" prefix, so MyWrite maps to UMyWrite.
            Class<?> expected = Class.forName("velraria.templateCommands.U" + type.name());
            assertEquals(expected, TemplateFactory.getInstance(type).getClass());
            assertEquals(expected, TemplateFactory.getInstance(type, true, false).getClass());
            assertEquals(expected, TemplateFactory.getInstance(type, false, false).getClass());
        }
    }

    @Test
    public void unmatchedTypeGivesPlainObject() {
        // A null type matches no case and yields a bare Object.
        assertEquals(Object.class, TemplateFactory.getInstance(null).getClass());
    }
}
