/*
 * Runs a JSL simulation and turns its across-replication statistics into a PDF report, which it
 * can then open in a viewer. createPdf reads the simulation reporter's CSV text and drops its
 * first line. It parses each remaining line into a private Response record, then sorts those
 * records into report sections by the suffix of their response type. Variables and counters are
 * read straight from the model instead. Every table row comes from makeSubItemHeader or
 * makeSubItem, which share one six-column layout, and all labels come from mxResources. The
 * simulation must have run, and a resource bundle should be loaded, before createPdf is called, as
 * main does.
 */
package velraria;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.DefaultFontMapper;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;
import com.mxgraph.util.mxResources;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import jsl.modeling.Experiment;
import jsl.modeling.Model;
import jsl.modeling.ModelElement;
import jsl.modeling.Simulation;
import jsl.modeling.SimulationReporter;
import jsl.modeling.elements.processview.description.ProcessDescription;
import jsl.modeling.elements.queue.Queue;
import jsl.modeling.elements.resource.Resource;
import jsl.modeling.elements.variable.Counter;
import jsl.modeling.elements.variable.RandomVariable;
import jsl.modeling.elements.variable.Variable;
import jsl.utilities.random.RandomIfc;
import jsl.utilities.random.distributions.Constant;
import jsl.utilities.random.distributions.DistributionIfc;
import jsl.utilities.random.distributions.Normal;
import jsl.utilities.statistic.AbstractStatistic;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

import velraria.commands.DelayVariable;
import velraria.commands.JumpTo;
import velraria.commands.RecordCounter;
import velraria.commands.Terminate;
import velraria.description.EntityProcessGenerator;
import velraria.variable.CustomVariable;

public class ReportGenerator {
      /**
       * Output file name used by main. The space-to-underscore replacement there leaves this name
       * unchanged, since it has no spaces.
       */
      public static final String RESULT = "hello.pdf";
      /**
       * Static, so one setting is shared by every instance. showReport returns at once while it is
       * false, and the two methods below only flip it.
       */
      public static boolean enableShowPdfReport = true;
      
      public ReportGenerator() {
          
      }
     
      public static void turnOnShowPdfReport() {
          enableShowPdfReport = true;
      }
      
      public static void turnOffShowPdfReport() {
          enableShowPdfReport = false;
      }
      
      /**
       * Order matters here: the bundle is loaded first, then the simulation is built and run to
       * completion, and only then is the PDF written and opened.
       */
      public static void main( String[] args) throws DocumentException, IOException {
          
          // Loads the label bundle for the Brazilian Portuguese locale. Any exception is ignored,
          // so a failed load does not stop the run.
          try{
                Locale localeBR = new Locale("pt","BR");
                mxResources.add("velraria.resources.i18n.editor", localeBR);
          } catch ( Exception e) {

          }
         
          Simulation sim = simulation();
          ReportGenerator r = new ReportGenerator();
          // Spaces become underscores so the path stays one token when showReport's command string
          // is split on whitespace by exec.
          r.createPdf(RESULT.replace(" ", "_"), sim );
          r.showReport(RESULT.replace(" ", "_"));
      }
      
      /**
       * Opens the file in a separate process and does not wait for it. Failures to start that
       * process are caught below and ignored, so the PDF on disk is unaffected.
       */
      public void showReport( String file ) throws IOException {
          
         if ( !enableShowPdfReport) {
             return;
         }
          
          // open the generated pdf with the platform viewer
          try {
                
                String command;
                
                // Matches any os.name that contains "win" in any case. Every other system is sent
                // to the fixed evince path.
                if ( System.getProperty("os.name").toLowerCase().indexOf("win") >= 0 )   {
                    // With cmd /c, the Windows shell opens the file with whichever application is
                    // associated with its extension.
                    command = "cmd /c " + file;
                    Runtime.getRuntime().exec(command);                            
                } else {
                    command = "/usr/bin/evince " + file;
                    Runtime.getRuntime().exec(command);                
                }
                
          } catch (IOException e) {
          
          }
      }
      
      /**
       * Builds the model, then runs 100 replications of 3600 time units each with no warm-up. The
       * call returns only after the runs finish, so the returned Simulation already holds the
       * statistics that createPdf reads.
       */
      public static Simulation simulation() {
          
          Simulation s = new Simulation("Generate Report");

          buildModel(s.getModel());
          
          // sim block
          s.setNumberOfReplications(100);
          s.setLengthOfReplication(3600.0);
          s.setLengthOfWarmUp(0.0);
          s.run();

          return s;
      }

      /**
       * Wires a single process description, "Cana", onto the given model and returns that same
       * model. Each entity is handled by two Process commands, each paired with a capacity-1
       * Resource and its own Queue. Two constant delays of 60 follow those steps, then a counter
       * record and a JumpTo. The Variable v1 is shared by both Process commands.
       */
      public static Model buildModel( Model model ) {
         
          DistributionIfc tecCliente = new Constant(10.0);
          DistributionIfc primChegada =  new Constant(0.0);
          
          RandomVariable processCarregamento = new RandomVariable(model, new Normal(40.0, 16.0), "carregamento");
          RandomVariable processTransporteIda = new RandomVariable(model, new Constant(60.0), "ida");
          RandomVariable processDescarregamento = new RandomVariable(model, new Normal(15.0, 4.0), "descarregamento");
          RandomVariable processTransporteVolta = new RandomVariable(model, new Constant(60.0), "volta");
                  
          Resource r1 = new Resource(model, 1, "maq frente");
          Resource r2 = new Resource(model, 1, "maq usina");    
          
          Queue q1 = new Queue(model, "Fila carregamento");
          Queue q2 = new Queue(model, "Fila descarregamento");
          
          ProcessDescription cana = new ProcessDescription(model, "Cana");
          
          Variable v1 = new Variable(model, 1.0, "maq requesitadas");
          
          // Both Constant distributions are cast to RandomIfc because that is the type this
          // constructor takes.
          EntityProcessGenerator g = new EntityProcessGenerator(model, cana, (RandomIfc) primChegada, (RandomIfc) tecCliente, 200L, "cana");
          g.useDefaultEntityType();
          
          // Commands are added in sequence, and JumpTo's target 0 below is a position in that
          // sequence. Inserting a command before the others would therefore change where the jump
          // lands.
          cana.addProcessCommand(new velraria.commands.Process(model, v1, r1, q1, processCarregamento, "func carregamento"));
          cana.addProcessCommand(new DelayVariable(model, processTransporteIda));
          cana.addProcessCommand(new velraria.commands.Process(model, v1, r2, q2, processDescarregamento, "func descarregamento") );
          cana.addProcessCommand(new DelayVariable(model, processTransporteVolta));
          cana.addProcessCommand(new RecordCounter(model, "1", "conta viagens"));
          cana.addProcessCommand(new JumpTo(model, 0, "Volta"));
          cana.addProcessCommand(new Terminate(model, true, "caminh\u00e3o"));
          
          cana.turnOnAutoStart();
          
          return model;
      }

      
      /**
       * Reads statistics from an already-run Simulation and writes one PDF to filename. The CSV
       * rows are parsed once into the responses array. That array is then scanned once per section
       * (response variables, flow time, queue time, queue count, busy units), with each section
       * keeping only rows whose type matches its suffix.
       */
      public void createPdf(String filename, Simulation s) throws DocumentException, IOException {

          // get simulation report as a csv
          s.turnOnLogReport(); // enable simulation log report
          // The log-report flag above is set before the reporter is created from the simulation.
          SimulationReporter r = s.makeSimulationReporter(); 
          r.turnOnReplicationCSVStatisticReporting(); // enable statistical replication report
          
          // Prints the textual across-replication summary to standard output as a side effect of
          // building the report.
          System.out.println( r.getAcrossReplicationStatistics() );
          String reportCSV = r.getAcrossReplicationCSVStatistics().toString();
          
          // Drops everything up to and including the first newline, which is the CSV header row.
          // For example, "h1,h2\nA,B\n" becomes "A,B\n". If there is no newline, indexOf gives -1
          // and the whole string is kept.
          reportCSV = reportCSV.substring(reportCSV.indexOf("\n")+1);
          // String.split drops trailing empty strings, so a final newline does not yield an empty
          // record.
          String lines[] = reportCSV.split("\n");
          
          // parse 
          Response[] responses = new Response[lines.length];
          
          // read responses
          int i = 0;
          // The array was sized from lines, so index i always has a slot. Each Response is created
          // before parse fills it.
          for ( String line : lines ) {
              responses[i] = new Response();
              responses[i].parse(line);
              i++;
          }
              
   
          // startup
          Document document = new Document();
          // The writer is kept because the utilization chart later draws onto its direct content.
          // The document must be opened before anything is added.
          PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(filename));
          document.open();
     
          // bloco1
            Experiment e = s.getExperiment();
            // Plain-text block of experiment settings, one per line. The three blank lines at the
            // end space it from the next section.
            String report = mxResources.get("experiment") + ": " + e.getName() + "\n";
            report += mxResources.get("numberOfReplications") + ": " + e.getNumberOfReplications() + "\n";
            report += mxResources.get("lengthOfReplication") + ": " + e.getLengthOfReplication() + "\n";
            report += mxResources.get("lengthOfWarmUp") + ": " + e.getLengthOfWarmUp() + "\n";
            report +="\n\n\n";  

            // Section titles use an 18-point bold blue embedded Helvetica. The same call pattern
            // repeats for every section title below.
            Paragraph title = new Paragraph(mxResources.get("experimentParameters"), FontFactory.getFont("Helvetica","iso-8859-1", true, 18f, Font.BOLD, BaseColor.BLUE ) );
            
            document.add(title);
            document.add(new Paragraph( report ));
            
            // variaveis
            title = new Paragraph(mxResources.get("userVariables"), FontFactory.getFont("Helvetica","iso-8859-1", true, 18f, Font.BOLD, BaseColor.BLUE ) );
            document.add(title);
            
            String[] recordVarHeader = { mxResources.get("responseVariables") , mxResources.get("average"), mxResources.get("standardDeviation"), 
                                         mxResources.get("semiInterval"), mxResources.get("minimum"), mxResources.get("maximum")};        
            // Counts matching rows so the column header is added only before the first one. When
            // no response variable exists, the section shows its title and nothing else.
            int recordVarCount = 0;
        
            for ( i = 0; i < responses.length; i++ ) {
                
                Response st = responses[i];
                
                if ( st.getResponseNameType().endsWith( "RecordRespVar" ) ) {
                    
                    if ( recordVarCount == 0 )
                        document.add( makeSubItemHeader( recordVarHeader ));

                    // replaceAll takes a regular expression, so the dot in ".RecordRespVar"
                    // matches any single character. For example, "Across Rep Stat
                    // speed.RecordRespVar" becomes "speed".
                    String str = st.getName().replaceAll("Across Rep Stat ", "");
                    str = str.replaceAll(".RecordRespVar", "");

                    // Six cells to match the six header columns. %.3f uses the default locale, so
                    // the decimal separator follows it; under pt-BR, 2.5 prints as "2,500".
                    String[] line = { str, 
                                      String.format("%.3f", st.getAverage()),
                                      String.format("%.3f", st.getStandardDeviation()),
                                      String.format("%.3f", st.getHalfWidth()),
                                      String.format("%.3f", st.getMin()), 
                                      String.format("%.3f", st.getMax()) };

                    document.add( makeSubItem( line ));
                    
                    recordVarCount++;
                }
            }
            
            //*******************RespVar*********************//
           
            String[] recordNoRespVarHeader = { mxResources.get("otherVariables") , mxResources.get("average"), mxResources.get("standardDeviation"), 
                                         mxResources.get("semiInterval"), mxResources.get("minimum"), mxResources.get("maximum")};
                        
            // The list is used only to decide whether to add the header. The header can therefore
            // appear even when no element below passes the filter.
            List<Variable> v = s.getModel().getVariables();

            if ( v.size() > 0 )
                document.add( makeSubItemHeader( recordNoRespVarHeader ));
            
            // Walks every model element rather than the responses array, and reads each matching
            // variable's across-replication statistic directly.
            Iterator<ModelElement> meIterator =  s.getModel().getModelElementIterator();

            while( meIterator.hasNext() ) {
               
                ModelElement me = meIterator.next();
                
                // A name ending in "RecordRespVar" is listed under the response variables above,
                // so it is left out here.
                if ( me.getName().endsWith( "RespVar" ) && !me.getName().endsWith( "RecordRespVar" ) && me instanceof CustomVariable ) {
                                   
                    CustomVariable customVar = ( CustomVariable ) me;
                    
                    AbstractStatistic st = ( AbstractStatistic ) customVar.getAcrossReplicationStatistic();

                    String str = st.getName().replaceAll("Across Rep Stat ", "");
                    str = str.replaceAll(".RespVar", "");
                    
                    String[] line = { str, 
                                      String.format("%.3f", st.getAverage()),
                                      String.format("%.3f", st.getStandardDeviation()),
                                      String.format("%.3f", st.getHalfWidth()),
                                      String.format("%.3f", st.getMin()), 
                                      String.format("%.3f", st.getMax()) };
                    
                    document.add( makeSubItem( line ));
                }
            }

            // Counter *********************
            
            // bloco2
            String[] recordCountVarHeader = { mxResources.get("counters"), mxResources.get("average"), mxResources.get("standardDeviation"), 
                                              mxResources.get("semiInterval"), mxResources.get("minimum"), mxResources.get("maximum")};
            
            // The header depends only on whether the model has counters. Rows are added only for
            // counters whose statistic name ends in "RecordCounterVar".
            List<Counter> c = s.getModel().getCounters();

            if ( c.size() > 0 )
                document.add( makeSubItemHeader( recordCountVarHeader ));
            
            for ( i = 0; i < c.size(); i++ ) {
                
                // pega a resposta de dentro do counter
                AbstractStatistic st = ( ( AbstractStatistic ) c.get(i).getAcrossReplicationStatistic() );
                
                if ( st.getName().endsWith("RecordCounterVar")) {
                    String str = st.getName().replaceAll("Across Rep Stat ", "");
                    str = str.replaceAll(".RecordCounterVar", "");
                    
                    String[] line = { str, 
                                      String.format("%.3f", st.getAverage()),
                                      String.format("%.3f", st.getStandardDeviation()),
                                      String.format("%.3f", st.getHalfWidth()),
                                      String.format("%.3f", st.getMin()), 
                                      String.format("%.3f", st.getMax()) };
                    
                    document.add( makeSubItem( line ));
                }
            }
            
            // bloco3
            title = new Paragraph(mxResources.get("entity") , FontFactory.getFont("Helvetica", "UTF-8", true, 18f, Font.BOLD, BaseColor.BLUE ) );
            document.add(title);
            
            String[] flowTimeHeader = { mxResources.get("flowTime"), mxResources.get("average"), mxResources.get("standardDeviation"), 
                                        mxResources.get("semiInterval"), mxResources.get("minimum"), mxResources.get("maximum")};
            
            // This header is added whether or not any flow-time row follows.
            document.add( makeSubItemHeader(flowTimeHeader) );
 
            for ( i = 0; i < responses.length; i++ ) {
                
                Response st = responses[i];
                
                if ( st.getResponseNameType().contains("Entity Flow Time") ) {
                    
                    String str = st.getName().replaceAll("Across Rep Stat ", "");
                    str = str.replaceAll(" Entity Flow Time", "");
                    
                    // check if there are any flow time
                    if ( st.getCount() > 0 ) {
                        String[] line = { str, 
                                          String.format("%.3f", st.getAverage()),
                                          String.format("%.3f", st.getStandardDeviation()),
                                          String.format("%.3f", st.getHalfWidth()),
                                          String.format("%.3f", st.getMin()), 
                                          String.format("%.3f", st.getMax()) };
                        document.add( makeSubItem( line ));
                        
                    } else  {
                        String[] line = { str, "0", "", "", "", "" };
                        document.add( makeSubItem( line ));                        
                    }

                }
            }
            
            // bloco4
            title = new Paragraph(mxResources.get("queue"), FontFactory.getFont("Helvetica","UTF-8", true, 18f, Font.BOLD, BaseColor.BLUE ) );
            document.add(title);            
            
            String[] TimeInQueueHeader = { mxResources.get("timeInQueue"), mxResources.get("average"), mxResources.get("standardDeviation"), 
                                           mxResources.get("semiInterval"), mxResources.get("minimum"), mxResources.get("maximum")};
            
            document.add( makeSubItemHeader( TimeInQueueHeader ));
            
            for ( i = 0; i < responses.length; i++) {
                
                Response st = responses[i];
                
                // Matches on the parsed type ("Time In Q"), while the name cleanup below strips "
                // TimeInQ". The two strings are separate inputs and do not need to agree.
                if ( st.getResponseNameType().endsWith("Time In Q") ) {
                    
                    String str = st.getName().replaceAll("Across Rep Stat ", "");
                    str = str.replaceAll(" TimeInQ", "");
                    
                    String[] line = { str, 
                                      String.format("%.3f", st.getAverage()),
                                      String.format("%.3f", st.getStandardDeviation()),
                                      String.format("%.3f", st.getHalfWidth()),
                                      String.format("%.3f", st.getMin()), 
                                      String.format("%.3f", st.getMax()) };
                    
                    document.add( makeSubItem( line ));
                }
                
            }
            
            String[] NumberInQueueHeader = { mxResources.get("numberInQueue"), mxResources.get("average"), mxResources.get("standardDeviation"), 
                                             mxResources.get("semiInterval"), mxResources.get("minimum"), mxResources.get("maximum")};
            
            document.add( makeSubItemHeader( NumberInQueueHeader ));
        
            for ( i = 0; i < responses.length; i++ ) {
                
                Response st = responses[i];
                
                // Same pattern as the time-in-queue table, but for rows whose type ends in "Number
                // In Q".
                if ( st.getResponseNameType().endsWith("Number In Q")) {
                    
                    String str = st.getName().replaceAll("Across Rep Stat ", "");
                    str = str.replaceAll(" NumberInQ", "");
                    
                    String[] line = { str, 
                                      String.format("%.3f", st.getAverage()),
                                      String.format("%.3f", st.getStandardDeviation()),
                                      String.format("%.3f", st.getHalfWidth()),
                                      String.format("%.3f", st.getMin()), 
                                      String.format("%.3f", st.getMax()) };
                    
                    document.add( makeSubItem( line ));
                }
            } 
            
            // bloco5
            title = new Paragraph(mxResources.get("resource") , FontFactory.getFont("Helvetica","UTF-8", true, 18f, Font.BOLD, BaseColor.BLUE ) );
            document.add(title);            
            
            String[] numberBusy = { mxResources.get("busy"), mxResources.get("average"), mxResources.get("standardDeviation"), 
                                    mxResources.get("semiInterval"), mxResources.get("minimum"), mxResources.get("maximum")};
            
            document.add( makeSubItemHeader( numberBusy ));
            
            // grafico
            ArrayList<Response> numberBusyStat = new ArrayList<>();

            for ( i = 0; i < responses.length; i++ ) {
                
                Response st = responses[i];
                
                if ( st.getResponseNameType().endsWith("Busy Units") ) {  
                    
                    numberBusyStat.add(st);
                 
                    String str = st.getName().replaceAll("Across Rep Stat ", "");
                    str = str.replaceAll(" Number Busy Units", "");
                    
                    String[] line = { str, 
                                      String.format("%.3f", st.getAverage()),
                                      String.format("%.3f", st.getStandardDeviation()),
                                      String.format("%.3f", st.getHalfWidth()),
                                      String.format("%.3f", st.getMin()), 
                                      String.format("%.3f", st.getMax()) };
                    
                    document.add( makeSubItem( line ));
                }
                
            }
            
          // Only the first two columns carry labels. The four trailing empty strings keep the row
          // at six cells so it lines up with the other tables.
          String[] instantaneousUtilization = { mxResources.get("utilization") , mxResources.get("valueM"), "", "", "", ""};
          
          document.add( makeSubItemHeader( instantaneousUtilization ));
          
          DefaultCategoryDataset dataset = new DefaultCategoryDataset( );

          for ( i = 0; i < numberBusyStat.size(); i++ ) {
            
              Response busyStat = numberBusyStat.get(i);
              
              String str = busyStat.getName().replaceAll("Across Rep Stat ", "");
              str = str.replaceAll(" Number Busy Units", "");
              
              // The across-replication average of busy units is the value shown in the utilization
              // table and plotted in the chart.
              double avr = busyStat.getAverage();
              
              String[] line = { str, 
                                String.format("%.3f", avr),
                                "", "", "", "" };
              
              document.add( makeSubItem( line ));
              
              // Each resource becomes its own series under one empty category. The bars therefore
              // sit side by side in a single group, and the legend names them.
              dataset.addValue(avr, str, "");
          }
          
          //grafico - bar chart only if more than one resource
          JFreeChart chart = ChartFactory.createBarChart(mxResources.get("utilization"), mxResources.get("resource"), mxResources.get("value"), 
                                                         dataset, PlotOrientation.VERTICAL, true, true, false);
          int width = 500;
          int height = 300;
          
          if ( numberBusyStat.size() > 1 ) {
            // Renders the chart through a Graphics2D onto a 500 by 300 template. The template is
            // then wrapped as an Image and added in document flow after the tables.
            PdfContentByte cb = writer.getDirectContent();
            PdfTemplate tp = cb.createTemplate(width, height);
            Graphics2D g2 = tp.createGraphics(width, height, new DefaultFontMapper());
            Rectangle2D r2D = new Rectangle2D.Double(0, 0, width, height );
            chart.draw(g2, r2D);
            // dispose ends the drawing on the template before it is turned into an image.
            g2.dispose();
            
            Image image = Image.getInstance(tp);
            document.add(image);
            
          }
          
       
      //close
      document.close();
      
    }
    
   
    
    /**
     * Holds one parsed CSV row. Fields not set by parse keep Java defaults: null for the strings
     * and 0.0 for the numbers.
     */
    private class Response {
        String type;
        String name;
        String responseNameType; // Entity Flow Time
        double average;        
        double standardDeviation;
        double halfWidth;
        double min;
        double max;
        double count;
        
        /**
         * Reads fixed columns from a comma-split line: 3 is the type, 5 the response name, 7 the
         * count, 8 the average, 9 the standard deviation, 11 the half width, 13 the minimum and 14
         * the maximum. A line containing "ResponseName" returns immediately, leaving every field
         * at its default.
         */
        public void parse( String line ) {
            
            // parse line
            if ( line.contains("ResponseName"))
                return;
            
            String[] array = line.split(",");

            type = array[3];
            
            // A name with ":" or "#" is split into name and type around that character; for
            // example, "q1:Number In Q" gives name "q1" and type "Number In Q". These two
            // separators are tested before any suffix check.
            if ( array[5].contains(":") ) {
                
                String[] response = array[5].split(":");
              
                name = response[0];  
                responseNameType = response[1];
                
            } else if ( array[5].contains("#") ) { 
                
                String[] response = array[5].split("#");
                
                name = response[0];
                responseNameType = response[1];
                
            } else if ( array[5].contains("Entity Flow Time")) {
                
                name = array[5].replaceAll("Entity Flow Time", "");
                responseNameType = "Entity Flow Time";
        
            } else if ( array[5].contains("RecordCounterVar")) {
                
                    name = array[5].replaceAll(".RecordCounterVar", "");
                    responseNameType = "RecordCounterVar";
        
            } else if ( array[5].contains("RecordRespVar")) {
                    name = array[5].replaceAll(".RecordRespVar", "");
                    responseNameType = "RecordRespVar";
            } else if ( array[5].contains("RespVar") ) {
               name = array[5].replaceAll(".RespVar", "");
               responseNameType = "RespVar"; 
            }

            // The count is parsed for every data row, even when the statistic columns are empty.
            count = Double.parseDouble( array[7] );
            
            // check if there are any value
            if ( count == 0 ) {
               // no observations: statistics keep their default values
            } else {

                // Each optional column is parsed only when non-empty, so an empty cell leaves its
                // field at 0.0.
                average = Double.parseDouble( array[8] );
                if ( !(array[9].isEmpty()) )
                    standardDeviation = Double.parseDouble( array[9] );

                if ( !(array[11].isEmpty()) )
                    halfWidth = Double.parseDouble( array[11] );

                if ( !(array[13].isEmpty()) )
                    min = Double.parseDouble( array[13] );

                if ( !(array[14].isEmpty()) )
                    max = Double.parseDouble( array[14] );
            } 
            
        }
        
        public double getCount() {
            return count;
        }
        
        /**
         * Takes an int, which is widened to the double field.
         */
        public void setCount( int count ) {
            this.count = count;
        }
        
        public double getAverage() {
            return average;
        }

        public double getHalfWidth() {
            return halfWidth;
        }

        public double getMax() {
            return max;
        }

        public double getMin() {
            return min;
        }

        public String getName() {
            return name;
        }

        public String getResponseNameType() {
            return responseNameType;
        }

        public double getStandardDeviation() {
            return standardDeviation;
        }

        public String getType() {
            return type;
        }
        
        
        
    }

    /**
     * Builds a one-row, borderless table to serve as a column header. The relative widths
     * 90:40:60:40:45:45 give the first column 90 of 320 parts, about 28%. The first cell uses
     * 14-point bold blue text and the rest 12-point normal blue. Because makeSubItem uses the same
     * widths, its separate one-row tables line up under this header.
     */
    private PdfPTable makeSubItemHeader( String[] content ) {
        
        float[] columms = { 90.0f, 40.0f, 60.0f, 40.0f, 45.0f, 45.0f };

        PdfPTable table = new PdfPTable( columms );
        table.setTotalWidth(1200);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        
        for ( int i = 0; i < content.length; i++  ) {
                        
            if ( i== 0) {
                PdfPCell cell = new PdfPCell( new Phrase( content[i], 
                                              FontFactory.getFont("Helvetica", "ISO-8859-1", true, 14, Font.BOLD, new BaseColor(Color.BLUE)) ));
                cell.setBorder(PdfPCell.NO_BORDER);
                table.addCell(cell);
            } else {
                PdfPCell cell = new PdfPCell( new Phrase( content[i], FontFactory.getFont("Helvetica", "ISO-8859-1",true, 12, Font.NORMAL, new BaseColor(Color.BLUE))));
                cell.setBorder(PdfPCell.NO_BORDER);
                table.addCell(cell);
            }
            
        } 
        
        return table;
    }
    
    /**
     * Row counterpart of makeSubItemHeader: same column widths and alignment, with borderless
     * cells in the default font. It adds one cell per entry, so callers pass exactly six strings
     * to fill the row.
     */
    private PdfPTable makeSubItem( String[] content ) {

        float[] columms = { 90.0f, 40.0f, 60.0f, 40.0f, 45.0f, 45.0f };

        PdfPTable table = new PdfPTable( columms );
        table.setTotalWidth(1200);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);

        for ( int i = 0; i < content.length; i++  ) {
            PdfPCell cell = new PdfPCell( new Phrase( content[i]) );
            cell.setBorder(PdfPCell.NO_BORDER);
            table.addCell(cell);
        }    

        return table;         
    }
    
    
}
