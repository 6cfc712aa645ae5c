package com.ibm.ram.internal.rich.core.batch;

import com.ibm.ram.client.RAMArtifact;
import com.ibm.ram.io.zip.ZipEntry;

import java.io.InputStream;

/**
 * <p>
 * This class represents a zip entry. Publishing these is not supported; wrapping entries in this
 * object lets them be identified so they are not processed as regular artifacts.
 * </p>
 */
public class ZipEntryArtifact extends RAMArtifact {
    String fPath;
    String fName;
    ZipEntry fEntry;
    
    /**
     * Create a new entry artifact. 
     * 
     * @param entry The entry in the parent zip to store. 
     */
    public ZipEntryArtifact(ZipEntry entry)
    {    	
    	// The entry is stored without a null check. getCreationDate and getName dereference it, so
    	// a null entry fails there rather than here.
    	fEntry = entry;
    }
    
    /**
     * Return null, as we do not support publishing this type of artifact. 
     */
    public InputStream getContents()
    {
    	return null;
    }
    
    /**
     * Return the creation date of the zip entry this object is backed by.
     */
    public long getCreationDate()
    {
    	return fEntry.getTime();
    }
    
    /**
     * Return the name of the zip entry this object is backed by.
     */
    public String getName()
    {
    	return fEntry.getName();
    }
    
    /**
     * Zip entries do not have paths, will always return empty. 
     */
    public String getPath()
    {
    	return "";
    }
    
    /**
     * Return 0 as size will not apply. 
     */
    public long getSize()
    {
    	return 0;
    }
    
    /**
     * Will always return file. 
     */
    public String getType()
    {
    	// Type, size and path are constants, so wrapped entries differ only by name and time.
    	return "file";
    }
}
