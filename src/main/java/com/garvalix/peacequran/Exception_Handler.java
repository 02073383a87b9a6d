/*
 * Appends a timestamped entry holding the method label, error text and app version to
 * PQ_Error_Log.txt at the root of external storage, creating the file on first use. A failure
 * while logging goes to the Android log instead, and the method returns 0 in every case.
 */
package com.garvalix.peacequran;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.util.Calendar;

public class Exception_Handler {

	public int Report_Exception(String anError, String aMethod){
		
		try{
		
		File logFile = new File(Environment.getExternalStorageDirectory() + File.separator + "PQ_Error_Log.txt");
		if (!logFile.exists()) 
		{
			logFile.createNewFile();
		}
		
		String currentDateTimeString = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
		
		FileWriter fileWriter;
		// Append mode keeps earlier entries in the file.
		fileWriter = new FileWriter(logFile, true);
		BufferedWriter bufferFileWriter = new BufferedWriter(fileWriter);
		
		String sBody = "Method :"+aMethod+"\nError:"+anError+"\nVersion :"+Constants.getversionNo()+" \n"+currentDateTimeString+"\n__________\n";
		
		fileWriter.append(sBody);
		// Closing the BufferedWriter also flushes and closes the FileWriter that received the text
		// directly.
		bufferFileWriter.close();
		}
		
		catch(Exception e)
		{
			
			Log.w("Exception while logging the exception in Report_Exception", e.toString());
		}
		
		return 0;
		
	}
	
	
}
