/*
 * Creates a new template command object for a given Template.TemplateType. Each type maps to its
 * own class, checked one by one with ==. enableDefault chooses that class's no-argument
 * constructor; otherwise the constructor taking enableCounter is used. The result is typed Object,
 * so callers cast it to the class they expect.
 */
package velraria;

import velraria.templateCommands.UAnd;
import velraria.templateCommands.UAssign;
import velraria.templateCommands.UBatch;
import velraria.templateCommands.UCreate;
import velraria.templateCommands.UFunction;
import velraria.templateCommands.UHold;
import velraria.templateCommands.UJump;
import velraria.templateCommands.ULocal;
import velraria.templateCommands.UMyEmissions;
import velraria.templateCommands.UMyWrite;
import velraria.templateCommands.URecord;
import velraria.templateCommands.UResource;
import velraria.templateCommands.USeparate;
import velraria.templateCommands.UTerminate;
import velraria.templateCommands.UWrite;
import velraria.templateCommands.UXor;

public class TemplateFactory {

    /**
     * Shorthand that passes enableDefault false and enableCounter true, so it always uses the
     * counter constructor with true.
     */
    public static Object getInstance( Template.TemplateType type ) {
        return getInstance(type, false, true);
    }

    /**
     * enableDefault takes precedence, and enableCounter is ignored when enableDefault is true. For
     * example, (Hold, true, false) returns new UHold(), while (Hold, false, false) returns new
     * UHold(false).
     */
    public static Object getInstance( Template.TemplateType type, boolean enableDefault, boolean enableCounter ) {

        // Each type is tested in its own if that returns, so at most one branch runs, and the
        // order of the checks does not change the result.
        if ( type == Template.TemplateType.Create ) {
            
            if ( enableDefault )
                return new UCreate();
            
            return new UCreate( enableCounter );
        }
        
        if ( type ==  Template.TemplateType.Function ) {
            
            if ( enableDefault)
                return new UFunction();
            
            return new UFunction( enableCounter );
        }
        
        if ( type == Template.TemplateType.Terminate ) {
            
            if ( enableDefault )
                return new UTerminate();
            
            return new UTerminate( enableCounter );
        }
        
        if ( type == Template.TemplateType.Resource ) {
            
            if ( enableDefault )
                return new UResource();
            
            return new UResource( enableCounter );
        }
        
        if ( type == Template.TemplateType.Local ) {
            
            if ( enableDefault )
                return new ULocal();
            
            return new ULocal( enableCounter );
        }
        
        if ( type == Template.TemplateType.And ) {
            
            if ( enableDefault )
                return new UAnd();
            
            return new UAnd( enableCounter );
        }
        
        if ( type == Template.TemplateType.Xor ) {
            
            if ( enableDefault )
                return new UXor();
            
            return new UXor( enableCounter );
        }
        
        if ( type == Template.TemplateType.Jump ) {
            
            if ( enableDefault )
                return new UJump();
            
            return new UJump( enableCounter );
        }
        
        if ( type == Template.TemplateType.Assign ) {
            
            if ( enableDefault )
                return new UAssign();
            
            return new UAssign( enableCounter );
        }
        
        if ( type == Template.TemplateType.Record ) {
            
            if ( enableDefault )
                return new URecord();
            
            return new URecord( enableCounter );
        }
        
        if ( type == Template.TemplateType.Batch ) {
            
            if ( enableDefault )
                return new UBatch();
            
            return new UBatch( enableCounter );
        }
     
        if ( type == Template.TemplateType.Separate ) {
            
            if ( enableDefault )
                return new USeparate();
            
            return new USeparate( enableCounter );
        }
        
        if ( type == Template.TemplateType.Hold ) {
            
            if ( enableDefault )
                return new UHold();
            
            return new UHold( enableCounter );
        }
        
        if ( type == Template.TemplateType.Write ) {
            
            if ( enableDefault)
                return new UWrite();
            
            return new UWrite( enableCounter );
        }
        
        if ( type == Template.TemplateType.MyWrite ) {
            
            if ( enableDefault )
                return new UMyWrite();
           
            return new UMyWrite( enableCounter );
        }
        
        if ( type == Template.TemplateType.MyEmissions ) {
            
            if ( enableDefault )
                return new UMyEmissions();
            
            return new UMyEmissions( enableCounter );
        }
        
        // Reached for a null type or any type without a branch. It prints to standard error and
        // returns a plain Object, so a caller that casts the result to a template class gets a
        // ClassCastException.
        System.err.println("Template do not exist!");
        return new Object();
    }
}
