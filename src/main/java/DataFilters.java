import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter: shows folders and the files whose names end in the given extension. The
 * extension may be given with its dot (".formula") or without it ("png").
 */
class DataFilters extends FileFilter
{
	private String Extension;

	public DataFilters(String Extension)
	{
		if (!Extension.startsWith(".")) Extension = "." + Extension;
		this.Extension = Extension.toLowerCase();
	}

	public boolean accept(File f)
	{
		return f.isDirectory() || f.getName().toLowerCase().endsWith(Extension);
	}

	public String getDescription()
	{
		return "*" + Extension;
	}
}
