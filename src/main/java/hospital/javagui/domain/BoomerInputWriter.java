/*
 * Builds a Boomer batch input file from a dosing table and a set of data sections. writeFile
 * drives the work: writeHeader, sortRows, writeParameters and writeBody each append lines to one
 * shared StringBuffer, which is then written to the file in one call. sortRows fills rowOrder, an
 * ordering of table row indices by type, and writeParameters must run after it because it visits
 * rows only through rowOrder. Each row's Type code selects a ParameterRecord subclass whose
 * buildRecord text is appended. Static dose strings carry values from earlier rows into records
 * built for later rows. The mode value (0, 1 or 2) changes the header code, the extra table
 * columns read and the trailing lines of the body.
 */
package hospital.javagui.domain;

import hospital.javagui.Parameter.EmptyParameter;
import hospital.javagui.Parameter.RampParameter;
import hospital.javagui.Parameter.HeaderParameter;
import hospital.javagui.Parameter.BolusDoseNumberParameter;
import hospital.javagui.Parameter.ExtravascularIntervalParameter;
import hospital.javagui.Parameter.EmaxParameter;
import hospital.javagui.Parameter.SummaryRecord;
import hospital.javagui.Parameter.ShortRecord;
import hospital.javagui.Parameter.CompactRecord;
import hospital.javagui.Parameter.RepeatedRecord;
import hospital.javagui.Parameter.PlainDataRecord;
import hospital.javagui.Parameter.ZeroTaggedRecord;
import hospital.javagui.Parameter.DoseSeriesRecord;
import hospital.javagui.Parameter.ParameterRecord;
import hospital.javagui.Parameter.DoseRecord;
import hospital.javagui.Parameter.IntParameter;
import hospital.javagui.Parameter.FlagParameter;
import hospital.javagui.Parameter.PrefixedParameter;
import hospital.javagui.Parameter.PlainParameter;
import hospital.javagui.Parameter.TaggedRecord;
import hospital.javagui.Parameter.PreExpRecord;
import hospital.javagui.Parameter.BasicParameter;
import hospital.javagui.Parameter.SimpleParameter;
import hospital.javagui.Parameter.QParameter;
import hospital.javagui.Parameter.SimpleRecord;
import hospital.javagui.Parameter.ExtendedRecord;
import hospital.javagui.Parameter.DoseParameter;
import hospital.javagui.Parameter.SeriesParameter;
import hospital.javagui.Parameter.NullParameter;
import hospital.javagui.Parameter.TimeSeriesRecord;
import hospital.javagui.Parameter.EmptyRecord;
import hospital.javagui.RowEditorPanel;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public final class BoomerInputWriter{

	String name;
	/**
	 * Expected to be 0, 1 or 2: the header writes "0", "4" or "1" for them, mode 1 reads the Error
	 * Type and Error Factor columns, and mode 2 reads Mean and SD and drops incomplete section
	 * rows.
	 */
	int mode;
	File outputFile;
	RowEditorPanel[] sections;
	String title;
	Hashtable labels;
	DosingTableModel table;
	StringBuffer output=new StringBuffer();
	/**
	 * These six strings are static, so they are shared by every writer instance and keep their
	 * values between files; each is null until some row of its source type has been written.
	 */
	static String bolusDoseNumber;
	static String infusionDuration;
	static String infusionDoseNumber;
	static String extravascularInterval;
	static String extravascularDoseNumber;
	static String extravascularLagTime;
	int[] rowOrder;
	
	/**
	 * rowOrder is sized from the table's row count here, so the table must not gain rows between
	 * construction and writeFile, or writing would index past its end.
	 */
	public BoomerInputWriter(int mode, File f, String s, DosingTableModel t, Hashtable h, RowEditorPanel[] rs){
		this.mode=mode;
		this.outputFile=f;
		this.title=s;
		this.table=t;
		this.sections=rs;
		this.labels=h;
		rowOrder=new int[table.getRowCount()];
	}
	
	/**
	 * Leaves the table, sections, labels and output file null, so writeFile needs an instance
	 * built with the six-argument constructor.
	 */
	public BoomerInputWriter(){
		
		
	}
	/**
	 * Appends "-1", the label lines, the title line, each section's x/y points with its
	 * terminator, the weighting or error lines, the section numbers, two flag lines and a closing
	 * "-1".
	 */
	private void writeBody(){
		output.append("-1");
		output.append(System.getProperty("line.separator"));

		// Stops at the first row whose Type is outside 8 to 13, so NI and the optional RE and AE
		// lines are written at most once; for types [9, 12, 1] row 2 triggers them, and if every
		// row is of types 8 to 13, or the table is empty, they are left out.
		for (int i=0;i<table.getRowCount();i++){
			if (!(Integer.parseInt(table.getValueAt(i, table.findColumn("Type")).toString().trim())==8 || Integer.parseInt(table.getValueAt(i, table.findColumn("Type")).toString().trim())==9 || Integer.parseInt(table.getValueAt(i, table.findColumn("Type")).toString().trim())==10 || Integer.parseInt(table.getValueAt(i, table.findColumn("Type")).toString().trim())==11 || Integer.parseInt(table.getValueAt(i, table.findColumn("Type")).toString().trim())==12 || Integer.parseInt(table.getValueAt(i, table.findColumn("Type")).toString().trim())==13)){
				
				output.append(labels.get("NI"));
				output.append(System.getProperty("line.separator"));

				
				if (labels.get("RE")!=""){
					output.append(labels.get("RE"));
					output.append(System.getProperty("line.separator"));
				}

				
				if (labels.get("AE")!=""){
					output.append(labels.get("AE"));
					output.append(System.getProperty("line.separator"));
				}

				break;
			}

		}

		
		// Mode 1 omits the FA line and its optional DC and PC lines.
		if (mode!=1)	{
			output.append(labels.get("FA"));
			output.append(System.getProperty("line.separator"));
			
			if (labels.get("DC")!=""){
				output.append(labels.get("DC"));
				output.append(System.getProperty("line.separator"));
			}

			
			if (labels.get("PC")!=""){
				output.append(labels.get("PC"));
				output.append(System.getProperty("line.separator"));
			}
		}
		
		// The title is written a second time here with a fixed suffix, followed by a "1" line.
		output.append(title+" from Boomer (with JGuiB v3.0)");
		output.append(System.getProperty("line.separator"));
		output.append("1");
		output.append(System.getProperty("line.separator"));
		

				

		// Each section row gives two lines, column 0 then column 1; in mode 2 a row with either
		// cell blank is dropped, while modes 0 and 1 write blank cells as empty lines.
		for (int i=0;i<sections.length;i++){
			
			
			
				for (int j=0;j<sections[i].getData().table.getRowCount();j++){
					if (!(mode==2 && (sections[i].getData().table.getValueAt(j,0).toString().trim().equals("") || sections[i].getData().table.getValueAt(j,1).toString().trim().equals("")))){
					
						output.append(sections[i].getData().table.getValueAt(j,0));
						output.append(System.getProperty("line.separator"));
						
						output.append(sections[i].getData().table.getValueAt(j,1));
						output.append(System.getProperty("line.separator"));
					}

				}
				// Every section ends with "-1.000" and two "0" lines, whether or not any of its
				// rows were written.
				output.append("-1.000");
				output.append(System.getProperty("line.separator"));
				output.append("0");
				output.append(System.getProperty("line.separator"));
				output.append("0");
				output.append(System.getProperty("line.separator"));

			
			
			
		}

		
		if (mode!=1)	{
			
			// The number of extra lines depends on the weighting scheme. For example, scheme 4
			// gives four lines: the scheme, a, b and c. The d line appears only at exactly 5.
			for (int i=0;i<sections.length;i++){
				output.append(sections[i].getWeightingScheme());
				output.append(System.getProperty("line.separator"));
				
				// A scheme below 3 writes only the scheme line, so schemes 1 and 2 each give one
				// line and scheme 5 gives five.
				if (sections[i].getWeightingScheme()>=3){
					output.append(sections[i].getParamA());
					output.append(System.getProperty("line.separator"));
					
					output.append(sections[i].getParamB());
					output.append(System.getProperty("line.separator"));
					
					if (sections[i].getWeightingScheme()>=4){
						output.append(sections[i].getParamC());
						output.append(System.getProperty("line.separator"));
						
						if (sections[i].getWeightingScheme()==5){
							output.append(sections[i].getParamD());
							output.append(System.getProperty("line.separator"));
							
							
						}
					}
				}
			}
		}
		else	{
			
			// In mode 1, each section gets its error type and, when the type is above zero, its
			// error factor. A second loop then adds one "0" per section.
			for (int i=0;i<sections.length;i++){
				output.append(sections[i].getErrorType());
				output.append(System.getProperty("line.separator"));
				
				// With error type 0 no factor line follows, so for two sections of types 0 and 2
				// this writes "0", "2" and the second section's factor.
				if (sections[i].getErrorType()>0){
					output.append(sections[i].getErrorFactor());
					output.append(System.getProperty("line.separator"));
					
				}
			}
			
			for (int i=0;i<sections.length;i++){
				output.append("0");
				output.append(System.getProperty("line.separator"));
				
				
			}
			
		}

		// Modes 0 and 1 number the sections from 1 and end with "0", so three sections give "1",
		// "2", "3", "0"; mode 2 writes only the "0".
		if (mode!=2){
		for (int i=1;i<=sections.length;i++){
			// append(int) writes the decimal digits of i.
			output.append(i);
			output.append(System.getProperty("line.separator"));
			
			
		}
		
		output.append("0");
		output.append(System.getProperty("line.separator"));
		}
		else if (mode==2){
			output.append("0");
			output.append(System.getProperty("line.separator"));
			
		}

		// A further flag line follows: "2" for modes 0 and 1, "0" for mode 2.
		if (mode!=2){
			output.append("2");
			output.append(System.getProperty("line.separator"));
			
		}
		else if (mode==2){
			output.append("0");
			output.append(System.getProperty("line.separator"));
			
		}


		
		output.append("-1");
		output.append(System.getProperty("line.separator"));
		
	}
	
	/**
	 * Writes four lines: a fixed banner, the mode code, "1" and the title. A mode other than 0, 1
	 * or 2 writes no code line, which shifts every later line up by one.
	 */
	private void writeHeader(){


		output.append("Boomer Batch File Generated by JGuiB v3.0");
		output.append(System.getProperty("line.separator"));

		

		if (mode==0) 
		{	
			output.append("0");
			output.append(System.getProperty("line.separator"));
		}
		else if (mode==1) 
		{
			output.append("4");
			output.append(System.getProperty("line.separator"));
		}
		else if (mode==2)
		{		
			output.append("1");
			output.append(System.getProperty("line.separator"));
		}
		
		output.append("1");
		output.append(System.getProperty("line.separator"));

		
		output.append(title);
		output.append(System.getProperty("line.separator"));

		
	}
	
	/**
	 * The order matters: sortRows must fill rowOrder before writeParameters reads it, and the body
	 * follows the parameters. The file is opened, and so emptied, before any content is built.
	 * A failure to write is thrown to the caller, and the file is closed either way.
	 */
	public final void writeFile() throws IOException{
				
		// The FileWriter is opened with append set to false before any content is built, so an
		// existing file is emptied even if a later step throws.
		BufferedWriter bw=null;
		try {
			bw=
				new BufferedWriter(
				new FileWriter(outputFile.getAbsolutePath(),false));
										
			writeHeader();
			
			sortRows();
			
			
			writeParameters();
			
			writeBody();

														
			// All content goes out in this single write; if a step before it throws, the emptied
			// file stays empty.
			bw.write(output.toString());
			bw.flush();
			bw.close();
							
		} finally {
			// Closing an already closed Writer has no effect, so this second close only matters
			// when a step before the first close threw.
			if (bw!=null) bw.close();
		}
		
	}
	
	/**
	 * The first pass gives each distinct Line Name of types 6, 7, 8, 11, 16 and 18 a "0" flag. The
	 * second pass visits rows in rowOrder, picks a record class by Type, reads the row's cells and
	 * appends the record text.
	 */
	private void writeParameters(){
		Vector<String> lineNames=new Vector<String>();
		int l;
		Vector<String> lineDone=new Vector<String>();
		// isZero becomes true at the first type 0 row and stays true, so DoseRecord and
		// FlagParameter rows written after that receive true; typeOrder ranks type 0 ahead of
		// types 1 and 3.
		Boolean isZero=false;
		for (int i=0;i<table.getRowCount();i++){
        	// Type is read from column 0 here, while the second pass finds the column by its
        	// "Type" header.
        	if ((Integer.parseInt(table.getValueAt(rowOrder[i],0).toString().trim())==6 || Integer.parseInt(table.getValueAt(rowOrder[i],0).toString().trim())==7|| Integer.parseInt(table.getValueAt(rowOrder[i],0).toString().trim())==18 || Integer.parseInt(table.getValueAt(rowOrder[i],0).toString().trim())==8 || Integer.parseInt(table.getValueAt(rowOrder[i],0).toString().trim())==11 || Integer.parseInt(table.getValueAt(rowOrder[i],0).toString().trim())==16)){
        		if (!lineNames.contains(table.getValueAt(rowOrder[i], table.findColumn("Line Name")).toString())){
        			lineNames.add(table.getValueAt(rowOrder[i], table.findColumn("Line Name")).toString());
        			lineDone.add("0");
        		}

        	}
        }

		for (int i=0;i<table.getRowCount();i++){
						
			ParameterRecord p;
			String lineName = null;
			
			
			
			
			// A Type without a case, such as 14, hits default and returns from the whole method,
			// so that row and every row after it in rowOrder are not written.
			switch (Integer.parseInt(table.getValueAt(rowOrder[i], table.findColumn("Type")).toString().trim())){
            case 0:     
            		isZero=true;
            		p=new ZeroTaggedRecord();
            		break;
            case 100:
            		// typeOrder places 102 before 101 and 100, 106 before 104, 105 and 103, and
            		// 109, 108 and 110 before 107, so within one table each static value is set
            		// before the records that take it are built.
            		p=new DoseParameter(bolusDoseNumber);
            		break;
            case 101:
            		p=new SeriesParameter(bolusDoseNumber);
            		break;
            case 102:
            		p=new BolusDoseNumberParameter();
            		break;
            case 103:            	
            		p=new RepeatedRecord(infusionDoseNumber);
            		break;
            case 104:
            		p=new NullParameter(infusionDoseNumber);
            		break;
            case 105:
            		p=new TimeSeriesRecord(infusionDoseNumber,infusionDuration);
            		break;
            case 106:
            		p=new EmptyRecord();
            		break;
            case 107:
            		p=new DoseSeriesRecord(extravascularDoseNumber,extravascularLagTime);
            		break;
            case 108:
            		p=new ExtravascularIntervalParameter();
            		break;
            case 109:
            		p=new EmptyParameter();
            		break;
            case 110:
            		p=new RampParameter (extravascularDoseNumber,extravascularInterval);
            		break;
            case 13: p=new ShortRecord();
            		 break;
            case 19: p=new SummaryRecord();
            		 break;
            case 15: p=new QParameter();
    		 		break;
            case 17: p=new PlainDataRecord();
	 		  	   break;
            case 1: p=new DoseRecord(isZero);
            	break;
            case 6: p=new HeaderParameter();
            		// Only the first row of each line name passes that name on, and its flag is
            		// set to "1"; two type 6 rows named "A" give "A" to the first and null to the
            		// second.
            		if (lineDone.get(lineNames.indexOf(table.getValueAt(rowOrder[i], table.findColumn("Line Name")).toString())).toString()=="0"){
            			lineName=table.getValueAt(rowOrder[i], table.findColumn("Line Name")).toString();            			
            			lineDone.set(lineNames.indexOf(table.getValueAt(rowOrder[i], table.findColumn("Line Name")).toString()), "1");
            		}

            		break;
            // j becomes the position within rowOrder of the row given by getMappedValue, and the
            // record gets j+1: with rowOrder [2, 0, 1] and mapped row 0, j is 1 and IntParameter
            // gets 2; if no position matches, j stays -1 and it gets 0.
            case 2: l=0;int j=-1;
            		// position of the mapped row within the sorted order
            		for (l=0;l<rowOrder.length;l++){
        				if (table.getMappedValue(rowOrder[i])==rowOrder[l]){
        					j=l;
        					break;
        				}
        			}

            
            		p=new IntParameter(j+1);
            		
            		break;
            case 3: p=new FlagParameter(isZero);
            		break;
            case 4: p=new PrefixedParameter();
            		break;
            case 5: p=new PlainParameter();
    		  		break;
            case 7: p=new TaggedRecord();
            		if (lineDone.get(lineNames.indexOf(table.getValueAt(rowOrder[i], table.findColumn("Line Name")).toString())).toString()=="0"){
            			lineName=table.getValueAt(rowOrder[i], table.findColumn("Line Name")).toString();
            			lineDone.set(lineNames.indexOf(table.getValueAt(rowOrder[i], table.findColumn("Line Name")).toString()), "1");
            		}
			  		break;
            case 16: p=new SimpleRecord();
            		if (lineDone.get(lineNames.indexOf(table.getValueAt(rowOrder[i], table.findColumn("Line Name")).toString())).toString()=="0"){
            			lineName=table.getValueAt(rowOrder[i], table.findColumn("Line Name")).toString();
            			lineDone.set(lineNames.indexOf(table.getValueAt(rowOrder[i], table.findColumn("Line Name")).toString()), "1");
            		}
			  		break;
            
            case 8: p=new PreExpRecord();  
            		if (lineDone.get(lineNames.indexOf(table.getValueAt(rowOrder[i], table.findColumn("Line Name")).toString())).toString()=="0"){
            			lineName=table.getValueAt(rowOrder[i], table.findColumn("Line Name")).toString();
            			lineDone.set(lineNames.indexOf(table.getValueAt(rowOrder[i], table.findColumn("Line Name")).toString()), "1");
            		}

            		break;
            case 11: p=new EmaxParameter();
            		if (lineDone.get(lineNames.indexOf(table.getValueAt(rowOrder[i], table.findColumn("Line Name")).toString())).toString()=="0"){
            			lineName=table.getValueAt(rowOrder[i], table.findColumn("Line Name")).toString();
            			lineDone.set(lineNames.indexOf(table.getValueAt(rowOrder[i], table.findColumn("Line Name")).toString()), "1");
            		}

            		break;
            case 12: p=new SimpleParameter();
            		break;
            		
            case 18: p=new ExtendedRecord();
            		if (lineDone.get(lineNames.indexOf(table.getValueAt(rowOrder[i], table.findColumn("Line Name")).toString())).toString()=="0"){
            			lineName=table.getValueAt(rowOrder[i], table.findColumn("Line Name")).toString();
            			lineDone.set(lineNames.indexOf(table.getValueAt(rowOrder[i], table.findColumn("Line Name")).toString()), "1");
            		}

            		break;
            
            case 9: p=new CompactRecord();
			  		break;
            case 10: p=new BasicParameter();
            		break;
            default:
            		return;
            		
			
            }
			
			// Column 2 holds the parameter value, trimmed; it is also the value stored in the
			// static fields below.
			String parameter=table.getValueAt(rowOrder[i], 2).toString().trim();
			
			// Every record gets the same fixed bounds; no table column supplies them.
			String minBound="1.0E-8";
			String maxBound="1.0E+8";
			
			int to;
			// Blank To and From cells become 0, and a nonblank value that is not an integer throws
			// NumberFormatException out of writeFile.
			if (table.getValueAt(rowOrder[i], table.findColumn("To")).toString().trim().equals("")){
				to=0;
			}
			else
				to=Integer.parseInt(table.getValueAt(rowOrder[i], table.findColumn("To")).toString().trim());

			int from;
			if (table.getValueAt(rowOrder[i], table.findColumn("From")).toString().trim().equals("")){
				from=0;
			}
			else{
				from=Integer.parseInt(table.getValueAt(rowOrder[i], table.findColumn("From")).toString().trim());
				
			}

			int errType;
			float errFact;
			// Error type and factor come from the table only in mode 1; the other modes pass 0 for
			// both.
			if (mode==1){
				if (table.getValueAt(rowOrder[i], table.findColumn("Error Type")).toString().trim().equals("")){
					errType=0;
				}
				else
					errType=Integer.parseInt(table.getValueAt(rowOrder[i], table.findColumn("Error Type")).toString().trim());

				if (table.getValueAt(rowOrder[i], table.findColumn("Error Factor")).toString().trim().equals("")){
					errFact=0;
				}
				else
					errFact=Float.parseFloat(table.getValueAt(rowOrder[i], table.findColumn("Error Factor")).toString().trim());
			}
			else{
				errType=0;
				errFact=0;
			}

			float mean;
			float stdDev;
			// Mean and SD come from the table only in mode 2; the other modes pass 0 for both.
			if (mode==2){
				if (table.getValueAt(rowOrder[i], table.findColumn("Mean")).toString().trim().equals("")){
					mean=0;
				}
				else
					mean=Float.parseFloat(table.getValueAt(rowOrder[i], table.findColumn("Mean")).toString().trim());

				if (table.getValueAt(rowOrder[i], table.findColumn("SD")).toString().trim().equals("")){
					stdDev=0;
				}
				else
					stdDev=Float.parseFloat(table.getValueAt(rowOrder[i], table.findColumn("SD")).toString().trim());
			}
			else{
				mean=0;
				stdDev=0;
			}
			
			// remember values that later parameter types refer to
			if (Integer.parseInt(table.getValueAt(rowOrder[i], table.findColumn("Type")).toString().trim())==102) bolusDoseNumber=parameter;
			if (Integer.parseInt(table.getValueAt(rowOrder[i], table.findColumn("Type")).toString().trim())==106) infusionDoseNumber=parameter;
			if (Integer.parseInt(table.getValueAt(rowOrder[i], table.findColumn("Type")).toString().trim())==104) infusionDuration=parameter;
			if (Integer.parseInt(table.getValueAt(rowOrder[i], table.findColumn("Type")).toString().trim())==109) extravascularDoseNumber=parameter;
			if (Integer.parseInt(table.getValueAt(rowOrder[i], table.findColumn("Type")).toString().trim())==108) extravascularInterval=parameter;
			if (Integer.parseInt(table.getValueAt(rowOrder[i], table.findColumn("Type")).toString().trim())==110) extravascularLagTime=parameter;
			// Column 1 is passed trimmed and column 3 is parsed as an integer, so a blank or
			// non-integer cell in column 3 throws here.
			p.setFields(mode,table.getValueAt(rowOrder[i],1).toString().trim(),parameter,Integer.parseInt(table.getValueAt(rowOrder[i],3).toString().trim()),minBound,maxBound,to,lineName, from, errType, errFact, mean, stdDev);
			
			// buildRecord's text is appended as returned, with no separator added.
			output.append(p.buildRecord());								
		}
		
		
	}
	
	/**
	 * Orders rowOrder without touching the table: it starts as 0, 1, 2 and so on, then types and
	 * rowOrder are swapped together so the two always stay aligned.
	 */
	private void sortRows(){
		boolean doSort=false;
		int row;
		int temp;
		
		int[] types=new int[table.getRowCount()];
		
		for (int i=0;i<table.getRowCount();i++){
			
			rowOrder[i]=i;
			types[i]=Integer.parseInt(table.getValueAt(i,0).toString().trim());				
					
			
		}
		
		
		// A bubble sort in which a row moves ahead of its left neighbour only when typeOrder ranks
		// it strictly earlier, which keeps rows of equal rank in their table order; types without
		// a rank get -1 and so move ahead of every ranked type.
		for (int i=0;i<types.length;i++){
			for (int j=1;j<types.length-i;j++){
				doSort=false;
				// Adjacent types 8 and 10 are never swapped in either order, and a 15 is never
				// moved ahead of a 17 beside it; with types [3, 2], typeOrder gives 1 < 18, so
				// they swap.
				if (	typeOrder(types[j])<typeOrder(types[j-1]) &&
						!(types[j]==8 && types[j-1]==10) && 
						!(types[j]==15 && types[j-1]==17) &&
						!(types[j]==10 && types[j-1]==8) && 
						!(types[j]==15 && types[j-1]==17)
					){
											
					doSort=true;
				}
					
				
								
				if (doSort){
					temp=types[j];
					types[j]=types[j-1];
					types[j-1]=temp;
					
					row=rowOrder[j];
					rowOrder[j]=rowOrder[j-1];
					rowOrder[j-1]=row;
					

				}
					
			}
			
			
		}
		
	}
	// position of a row type in the output order, -1 if unknown
	private static int typeOrder(int type){
		// A linear search over 30 entries: typeOrder(19) is 0, typeOrder(3) is 18 and
		// typeOrder(107) is 29, while a type not listed, such as 14, returns -1.
		int[] order={19,2,
			4,
			5,
			18,
			7,
			6,
			8,
			9,
			10,
			11,
			12,
			13,
			15,
			16,
			17,
			0,
			1,
			3,
			102,
			101,
			100,
			106,
			104,
			105,
			103,
			109,
			108,
			110,
			107};
		int index=-1;
		for (int i=0;i<order.length;i++){
			if (type==order[i]){
				index=i;
				break;
			}
		}		
		return index;	
	}
	
	

}
