/*
 * Builds statistics for a workspace directory: each immediate child that is a visible directory
 * and not one of five excluded names becomes a module, and its per-extension tallies are also
 * merged into workspace-wide totals. The constructor does all scanning and logs progress to
 * standard output; toXML then writes the workspace totals, every module element in name order, and
 * the merged type elements. main ties these together and saves the XML to a file.
 */
package org.evletia.support;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public class Workspace {

	private String name;
	private Map<String, TypeStatistics> types;
	private SortedSet<ModuleProcessor> modules;
		
	public Workspace(String path){
		modules = new TreeSet<ModuleProcessor>();
		// HashMap, so the workspace-level type elements come out in no fixed order, unlike the
		// sorted per-module ones.
		types = new HashMap<String, TypeStatistics>();
		File workspace = new File(path);
		name = workspace.getName();
		for(File module:workspace.listFiles()){
			try{
				String name = module.getName();
				if(  ! (name.equals("etics") ||
						name.equals("dist") ||
						name.equals("reports") ||
						name.equals("repository") ||
						name.equals("stage")) ){

					ModuleProcessor p = new ModuleProcessor(module);
					System.out.println(module.getName());
					modules.add(p);
					includeAll(p);
				}
			}catch(Exception e){
				System.out.println(module.getName()+"...SKIPPED");
			}
		}
		System.out.println("DONE!");
	}

	private void includeAll(ModuleProcessor mp){
		for(TypeStatistics ts:mp.getTypeStatistics()){
			include(ts);
		}
	}
	
	private void include(TypeStatistics ts){
		TypeStatistics t = types.get(ts.getName());
		if(t == null){
			t = new TypeStatistics(ts.getName());
			types.put(t.getName(), t);
		}
		t.include(ts);
	}

	public String toXML(){
		String out = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n";
		Long size = getSize();
		Long files = getFiles();
		out+="<workspace name='"+ Util.escapeXML(getName())+"' bytes='"+size+ "' "+ "files='"+files +"' "+ "size='"+ Util.getShortSize(size) +"' unit='"+ Util.getSizeUnit(size)+"'>\n";
		for(ModuleProcessor mp: modules) out+=mp.toXML();

		Iterator<String> it = types.keySet().iterator();
		while(it.hasNext()){
			String k = it.next();
			out += types.get(k).toXML()+"\n";
		}
		out+="</workspace>";
		return out;
	}

	public Long getSize(){
		Long size = 0l;
		for(ModuleProcessor mp: modules){
			size += mp.getSize();
		}
		return size;
	}

	public Long getFiles(){
		Long files = 0l;
		for(ModuleProcessor mp: modules){
			files += mp.getFiles();
		}
		return files;
	}

	public static void main(String[] args){
		System.out.println("Creating statistics for "+args[0]);
		Workspace ws = new Workspace(args[0]);
		try(OutputStream os = new FileOutputStream(args[1])){
			// Encoded as ISO-8859-1 to match the declaration toXML writes; args[1] names the
			// output file.
			os.write(ws.toXML().getBytes("ISO-8859-1"));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	public String getName() {
		return name;
	}


	
	
	
	
}
