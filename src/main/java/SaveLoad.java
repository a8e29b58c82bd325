/*
 * Reads and writes the program's text settings, color lists, example files and PNG images, keeping
 * its state under a .usr-cfg folder in the start directory. Save(String), Load() and LoadColors
 * use fixed paths with no dialogs. The other saving and loading methods open Swing file choosers
 * through getFile or getFileName. Each chooser opens in the folder returned by
 * getCurrentDirectory, and the folder the user ends in is stored again by setCurrentDirectory in a
 * CurrentDir file named after FileExtension. Instances built with different extensions therefore
 * remember separate folders.
 */
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Every dialog here is shown with a null parent, so no frame of this class is used as an owner.
 */
class SaveLoad extends JFrame
{
	/**
	 * Base folder for all fixed paths (.usr-cfg, .examples), fixed once in the constructor.
	 */
	private String StartDirectoryPath;
	/**
	 * Suffix that names both the remembered-folder file (CurrentDir + FileExtension) and the
	 * target of Save(String).
	 */
	private String FileExtension;
	
	/*
	 *    Constructor with one argument: FileExtension marker...
	 * Sets FileExtension and sets StartDirectoryPath (Current Working Directory)
	 * Where StartDirectoryPath is value of current working directory (CWD)
	 * usually when program start.
	 * 
	 */
	public SaveLoad(String FileExtension)
	{

		this.FileExtension = FileExtension;
		
		File path2file       = new File("./");
		// The start path is taken from a chooser opened on "./", so it is whatever folder the
		// chooser resolves that to.
		JFileChooser Chooser = new JFileChooser (path2file);
		StartDirectoryPath   = Chooser.getCurrentDirectory().getPath();
		
	}
	/*
	 *    LoadColors() loads custom color
	 * Loads custom colors from ".usr-cfg/custom.colors" to string (and returns it)...
	 * 
	 */
	public String LoadColors()
	{
		String result = "";		
		// Called only for its side effect of creating .usr-cfg; the returned folder is ignored.
		getCurrentDirectory();	// makes .usr-cfg when missing
		        
		File Custom = new File(StartDirectoryPath+"/.usr-cfg/"+"custom.colors");
		
		// A missing file is not an error; callers get "" and keep their defaults.
		if (Custom.exists() == false)
			{
				return "";
			}
		
		try {
			    FileReader CustomReader = new FileReader(Custom);	
		        BufferedReader in = new BufferedReader(CustomReader);
		        
	            String str;
	            
	            while ((str = in.readLine()) != null) 
	            {
	                // Every line, including the last, is followed by "\n", so "red" and "blue"
	                // give "red\nblue\n".
	                result += str+"\n";
	            }
	            
	            in.close();
	            CustomReader.close();
		   }
		   catch (IOException e)
		   {
		      return "";
		   }
		return result;
	}
	/*
	 *    Load() loads last frame settings
	 * Loads last frame settings from file to string (and returns it)...
	 * 
	 */
	public String Load()
	{
		String result = "";		
		getCurrentDirectory();	// makes .usr-cfg when missing
		        
		// Reads allsettings.tmp whatever FileExtension is, while Save(String) writes
		// .usr-cfg/FileExtension, so the two meet only when FileExtension names that same file.
		File AllSetting = new File(StartDirectoryPath+"/.usr-cfg/"+"allsettings.tmp");
		
		if (AllSetting.exists() == false) 
			{
				return "";
			}
		
		try {
			    FileReader AllSettings = new FileReader(AllSetting);	
		        BufferedReader in = new BufferedReader(AllSettings);
		        
	            // Only the first line is kept; any further lines are ignored.
	            String str = in.readLine();
	            result = str;

	            in.close();
	            AllSettings.close();
		   }
		   catch (IOException e)
		   {
		      return "";
		   }
		return result;
	}
	
	public String LoadExample(String FileName)
	{
		String result = "";		
		// Examples come from .examples beside the start directory, not from .usr-cfg.
		File Example = new File(StartDirectoryPath+"/.examples/"+FileName);
		
		/* Don't load if file is not exist */
        if(Example.exists() == false)
        {
        	// Unlike the settings loaders, a missing example is reported to the user before
        	// returning "".
        	new ErrorMsg("Couldn't find example file '"+ FileName +"' !\n Check if program file is inside original folder.");
        	return "";
        }
    	
        try
        {
        	FileReader ExampleReader = new FileReader(Example);
        	BufferedReader in = new BufferedReader(ExampleReader);
        	String str;
        	
        	while ((str = in.readLine()) != null) 
            {
                result += str + "\n";
            }
       	
        	in.close();
        	ExampleReader.close();
        }
        catch (IOException e)
        {
     	   return "";
        }
        
        return result;
	}
	/*
	 * Save() saves last settings
	 * Saves to ".usr-cfg/" + FileExtension file (default local path)...
	 * without user interaction...
	 * 
	 */
	public void Save(String EntryContent)
	{
		getCurrentDirectory();	// makes .usr-cfg when missing
		
		File AllSetting = new File(StartDirectoryPath+"/.usr-cfg/"+FileExtension);
		
		// An existing file is deleted and recreated before writing; if recreation fails the method
		// returns without writing.
		if(AllSetting.exists() == true)
		{
			AllSetting.delete();
			
			AllSetting = new File(StartDirectoryPath+"/.usr-cfg/"+FileExtension);
			try {
		            AllSetting.createNewFile();
                }
                catch (IOException e)
                {
                	return;
                }
		}		    
        // Any write failure is swallowed; the caller gets no signal that saving failed.
        try (FileWriter AllSettings = new FileWriter (AllSetting);
			 BufferedWriter out = new BufferedWriter(AllSettings))
        {
			out.write(EntryContent);
		} 
        catch (IOException e) 
	    {
        	return;
		}
	}
    public void SaveImage(BufferedImage image, String extension)
    {
        // The extension string is only used to preselect a name and choose the filter; the image
        // is always written as PNG below.
        String FilePath = getFileName(extension);
        
        if(FilePath.equals(""))
	     {
		    return;
	     }
	         
	     File outputfile = new File(FilePath);
	     boolean exe = false;
	    
	     try 
	     {
		     // Loops until the user picks a path that does not exist or agrees to overwrite.
		     // Answering No reopens the save dialog with the rejected path preselected.
		     while(outputfile.exists())
		     {
		     	int result = JOptionPane.showConfirmDialog(null,"Overwrite?","This file already exist!",JOptionPane.YES_NO_OPTION);
		     	// Closing the confirm box aborts the save via exe, without any error message.
		     	if(result == JOptionPane.CLOSED_OPTION)
		     	{
		     		exe = true;
		     		break;
	     	 	}
		     	
		     	// Any answer other than No or a closed box counts as Yes.
		     	if(result != JOptionPane.NO_OPTION)
		     	{
		     		outputfile.delete();
			        
			   	    outputfile = new File(FilePath);
			   	            	 
		   	        // A false result means the file was not recreated; the error is shown once and
		   	        // the write is skipped.
		   	        boolean cr = outputfile.createNewFile();
		   	        
		   	        if(cr == false && exe == false)
		   	        {
		   	        	new ErrorMsg(" Can't create a file \n Check available disc space!");
		   	        	exe = true;
		   	        }
		     		break;
		     	}
		     	
		     	FilePath = getFileName(FilePath);
		     	
		     	if(FilePath.equals(""))
		     	{
		     		return;
		     	}
		     	
		       	outputfile = new File(FilePath);
	    	}
		}
	    catch (IOException e)
	    {
	    	new ErrorMsg(" IO exception! \n Check available disc space,\n and try again.");
	    	exe = true;
	    }
	     
	     if(exe)
	     {
	    	 return;
	     }
          try
          {
               // Writes PNG even if the chosen name ends in another extension, so picking
               // "pic.jpg" still stores PNG data.
               ImageIO.write(image, "png", outputfile);
          }
          catch (IOException e)
          { 
        	  new ErrorMsg(" Unknown IO exception - can't save image! \n Check available disc space,\n and try again.");
          }
    }
	
	public void Save(String EntryContent, String FileName)
	{
		String FilePath = getFileName(FileName);
		
		if(FilePath.equals(""))
		{
			return;
		}
	         
	    File selfile = new File(FilePath);
	    // Holds the last confirm-dialog answer; -1 means no dialog was shown.
	    int result = -1;
	    boolean exe = false;
	    
	    try 
	    {
		    while(selfile.exists())
		    {
		     	result = JOptionPane.showConfirmDialog(null,"Overwrite?","This file already exist!",JOptionPane.YES_NO_OPTION);
		     
		     	// Unlike SaveImage, closing the confirm box returns at once here.
		     	if(result == JOptionPane.CLOSED_OPTION)
		     	{
		     		return;
	     	 	}
		     	
		     	if(result != JOptionPane.NO_OPTION)
		     	{
			        selfile.delete();
			        
			   	    selfile = new File(FilePath);
			   	            	 
		   	        boolean cr = selfile.createNewFile();
		   	        
		   	        if(cr == false)
		   	        {
		   	        	new ErrorMsg(" Can't create a file \n Check available disc space!");
		   	        	exe = true;
		   	        }
		     		break;
		     	}
		     
		     	// Reopens the save dialog with the rejected path as the suggested name; cancelling
		     	// it ends the save.
		     	FilePath = getFileName(FilePath);
		     	
		     	if(FilePath.equals(""))
		     	{
		     		return;
		     	}
		     
		       	selfile = new File(FilePath);
	    	}
		 } 
	     catch (IOException e) 
	     {
	    	 new ErrorMsg(" IO exception! \n Check available disc space,\n and try again.");
	    	 exe = true;
	     }
	     
	    if(exe)
	    {
	    	return;
	    }
	    
	    // FileWriter starts from an empty file, so new content fully replaces the old.
	    try (FileWriter SelWriter = new FileWriter (selfile);
		     BufferedWriter out = new BufferedWriter(SelWriter))
	    {
		    out.write(EntryContent);
		 } 
	     catch (IOException e) 
	     {
	    	 new ErrorMsg(" IO exception! \n Check available disc space,\n and try again.");
	     }
	}
	
	public String Load(String Extension) 
	{
		// Opens an open-file dialog; null means the user cancelled.
		File SelectedFile = getFile(Extension);
		
		if(SelectedFile == null)
		{
			return "";
		}
		
		// The chooser allows typing a name that does not exist, so existence is checked and
		// reported here.
		if (SelectedFile.exists() == false) 
		{
			JOptionPane.showMessageDialog(null,"File '" + SelectedFile.getName() + "' does not exist ","I/O error",JOptionPane.ERROR_MESSAGE);
			return "";
		}
		
		String ResultStr = "";
		String str = "";
		
		try
		{
			FileReader SelectedReader = new FileReader(SelectedFile);	
	        BufferedReader in = new BufferedReader(SelectedReader);
	        
            str = in.readLine();
        	// The first line is added bare and later lines are prefixed with "\n", so "a" then "b"
        	// gives "a\nb" with no trailing newline, unlike LoadColors.
        	ResultStr += str;
            
            while ((str = in.readLine()) != null) 
            {
               	ResultStr += "\n" + str;
            }
            
            in.close();
            SelectedReader.close();
  	    } 
	    catch (IOException e) 
	    {
			// Any read failure is reported this way and yields "".
			JOptionPane.showMessageDialog(null,"File '" + SelectedFile.getName() + "' does not exist any longer\n or is locked by other aplication.","I/O error",JOptionPane.ERROR_MESSAGE);
			ResultStr = "";
		}
	    return ResultStr;
	}
	
	// I/O commands 
	
	private File getFile(String FileExtension)
	{
		String CurrentDir = getCurrentDirectory();
		
		JFileChooser chooser = new JFileChooser(new File(CurrentDir));
		// The extension is used as the preselected file name as well as for the filter.
		chooser.setSelectedFile(new File(FileExtension));
		chooser.addChoosableFileFilter(new DataFilters(FileExtension));
		
		int retval = chooser.showOpenDialog(null);
		// Only an explicit cancel returns null; otherwise the chooser's selection and folder are
		// accepted.
		if(retval == JFileChooser.CANCEL_OPTION)
			{
				return null;
			}
		
		// Remembers the folder the user ended in so the next dialog opens there.
		setCurrentDirectory(chooser.getCurrentDirectory().getPath());
		
		return chooser.getSelectedFile();
	}

	private String getFileName(String FileName)
	{
		String FilePath = "";
		File selectedFile;
		
		// Repeats until the save dialog yields a non-empty path; cancelling returns "" at once.
		while(FilePath.equals(""))
		{
			String CurrentDir = getCurrentDirectory();
		 		
			JFileChooser chooser = new JFileChooser(new File(CurrentDir));
			chooser.setSelectedFile(new File(FileName));
			// The filter uses only the extension of the suggested name, e.g. "scene.TXT" gives
			// filter "txt".
			chooser.addChoosableFileFilter(new DataFilters(getExt(FileName)));
			
			int retval = chooser.showSaveDialog(null);
		
			if(retval == JFileChooser.CANCEL_OPTION)
				{
				return "";
				}
		
			selectedFile = chooser.getSelectedFile();				
		
			setCurrentDirectory(chooser.getCurrentDirectory().getPath());
		
			FilePath = selectedFile.getPath();
		}
		return FilePath;
	}
	
	private String getExt(String s) 
	{	
		String ext = null;
		
	    if(s != null)
	      {
	    	int i = s.lastIndexOf('.');

	        // A dot at index 0 or at the end yields no extension: ".png" and "file." both give "".
	        if(i>0 &&  i<s.length()-1)
	        	{
	        		ext = s.substring(i+1).toLowerCase();
	        	}
	    }
	    if(ext == null)
	    {
	    	ext = "";
	    }
	    return ext;
	}
	
	private void setCurrentDirectory(String Directory)
	{
		// Skips the file write when the folder is unchanged; each call first reads the stored
		// folder.
		if(Directory.equals(getCurrentDirectory()))
		{
			return;
		}
		
		// The file name joins "CurrentDir" and FileExtension, one file per extension.
		File CurrentDirectory = new File(StartDirectoryPath+"/.usr-cfg/" + "CurrentDir" + this.FileExtension); 
			try
			{
				if(CurrentDirectory.exists())
				{
					CurrentDirectory.delete();
					
					CurrentDirectory = new File(StartDirectoryPath+"/.usr-cfg/" + "CurrentDir" + this.FileExtension);
					
					// If an old file was deleted but a new one cannot be created, an error is
					// shown and nothing is written.
					boolean created = CurrentDirectory.createNewFile();
					
					if(created == false)
			   	        {
			   	        	new ErrorMsg(" Can't create a file \n Check available disc space!");
			   	        	return;
			   	        }
				}
			
				try (FileWriter DirWriter = new FileWriter (CurrentDirectory);
				     BufferedWriter out = new BufferedWriter(DirWriter))
				{
					out.write(Directory);
				}
			}
			catch (IOException e)
			{
				new ErrorMsg(" IO exception! \n Check available disc space,\n and try again.");
			}
	}
	/*
	 * Returns current working directory...
	 * 
	 */
	private String getCurrentDirectory() 
	{		
		// Fallback returned when no folder has been stored yet.
		String CurrentDirectory = "./";
		
		// Resolved against the process working directory, not StartDirectoryPath, so the two
		// .usr-cfg paths meet only when these folders are the same.
		File Directory = new File(".usr-cfg");
		
		if(!Directory.exists())
		{
			Directory.mkdir();
		}

		Directory = new File(StartDirectoryPath+"/.usr-cfg/" + "CurrentDir" + this.FileExtension); 
		
		if(Directory.exists()==false)
		{
			return CurrentDirectory;
		}
		
		try
		{
			FileReader DirReader;
			
			DirReader = new FileReader(Directory);
		        
			BufferedReader in = new BufferedReader(DirReader);		        
		        
			// Only the first line of the file holds the stored folder path.
			CurrentDirectory = in.readLine();
		        
			in.close();
			DirReader.close();
                }
                catch (IOException e)
       		{
       			// After a read error the method still returns, giving "./" if the file could not
       			// be opened.
       			new ErrorMsg(" IO exception! \n Check available disc space,\n and try again.");
       		}
           
		return CurrentDirectory;
	}
}
