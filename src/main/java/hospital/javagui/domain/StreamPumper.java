/*
 * Runs as a thread that reads an input stream line by line until it ends, echoing each line to the
 * console and, when an output stream is set, copying it there too. The only constructor callable
 * from outside this class takes no output, so lines from such a pumper go only to the console.
 */
package hospital.javagui.domain;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;

public final class StreamPumper extends Thread {
    
 
    InputStream input;
    OutputStream output;
    String prefix;

    public final void run() {
        try {
            PrintWriter pOUT = null;
            if (output != null) {
                pOUT = new PrintWriter( output );
            }

            InputStreamReader inputStreamReader = new InputStreamReader( input );

            BufferedReader bufferedReader = new BufferedReader( inputStreamReader );

            String line = null;
            // Each line is echoed as prefix + ">" + line; prefix "OUT" and line "done" print
            // "OUT>done".
            while ( (line=bufferedReader.readLine()) != null ) {
                if (pOUT != null) {
                    pOUT.println(line);
                }
                System.out.println(prefix +">" +line);
            }
            // The writer has no auto-flush, so lines copied to the output are flushed here once
            // the input ends.
            if (pOUT != null) {
                pOUT.flush();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }    
    private StreamPumper(InputStream input, String prefix, 
    	OutputStream output) {
	this.input = input;
	this.prefix = prefix;
	this.output = output;
    }   
	
    StreamPumper(InputStream input, String prefix) {
	this(input,prefix,null);
    }	
}
