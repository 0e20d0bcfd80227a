/*
 * Static helpers for extensions, human-readable sizes and XML escaping.
 */
package org.evletia.support;

public class Util {

	public static String getExtension(String fileName){
		int index = fileName.lastIndexOf(".");
		// Index above zero sends dotless names and ones like .project to unknown; a.tar.gz yields
		// gz.
		if( index > 0){
			return fileName.substring(index+1);
		}
		return "unknown";
	}

	public static String getShortSize(Long size){
		if(size < 1024) return size.toString();
		if(size < 1024*1024) return (size/1024)+"";
		if(size < 1024*1024*1024) return (size/1024/1024)+"";
		// Smaller sizes truncate to whole units (1536 gives 1); here 1.5 GB becomes 150, printed
		// as 1.5.
		int value = (int)(((size/1024f/1024f/1024f)*100)) ;
		return (value/100f)+"";
	}

	public static String getSizeUnit(Long size){
		if(size < 1024) return "Bytes";
		if(size < 1024*1024) return "KB";
		if(size < 1024*1024*1024) return "MB";
		return "GB";
	}

	/**
	 * Escapes a name for an XML attribute in single quotes.
	 */
	public static String escapeXML(String s){
		return s.replace("&", "&amp;").replace("'", "&apos;").replace("<", "&lt;");
	}
	
}
