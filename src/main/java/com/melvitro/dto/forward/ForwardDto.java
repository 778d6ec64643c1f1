/*
 * Represents one forward job as a record of 26 slots in the inherited values array, with a
 * parallel modified array whose entry each setter sets to 1 so changed slots can be told apart.
 * Typed getters and setters and the index-driven setDtoValue all read and write the same slots
 * through the index constants. Setting the order status also appends to the status history, and
 * setting either the order status or the retry count rewrites the Active slot, so the last of
 * these calls decides Active. A string-keyed property map is cached in memory and moves to and
 * from the Props slot as Java-serialized bytes through saveProps and checkPropsLoaded. Static
 * helpers hand out distinct creation timestamps and build new instances stamped with this host's
 * name.
 */
package com.melvitro.dto.forward;

import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.bind.annotation.XmlType;

/**
 * Each index constant below is a position in the values and modified arrays, which the no-argument
 * constructor creates with 26 entries. Every constant must therefore stay between 0 and 25, and no
 * two fields may share an index.
 */
@XmlType( name = "forwardDto", 
namespace = "http://server.wsdl.spirit.com/" )
public class ForwardDto
    extends DtoBase
    implements Externalizable
{

    // dictionary indices
    /** Pk index for Dto index access */
    public static final int Pk = 0;

    /** UID index for Dto index access */
    public static final int UID = 1;

    /** StyUid index for Dto index access */
    public static final int StyUid = 2;

    /** SerUid index for Dto index access */
    public static final int SerUid = 3;

    /** Destination index for Dto index access */
    public static final int Destination = 4;

    /** CreationDateTime index for Dto index access */
    public static final int CreationDateTime = 5;

    /** TransactionID index for Dto index access */
    public static final int TransactionID = 6;

    /** Called index for Dto index access */
    public static final int Called = 7;

    /** Calling index for Dto index access */
    public static final int Calling = 8;

    /** ForwardGroup index for Dto index access */
    public static final int ForwardGroup = 9;

    /** ForwardType index for Dto index access */
    public static final int ForwardType = 10;

    /** Retry index for Dto index access */
    public static final int Retry = 11;

    /** TouchedDateTime index for Dto index access */
    public static final int TouchedDateTime = 12;

    /** OrderStatus index for Dto index access */
    public static final int OrderStatus = 13;

    /** InstCnt index for Dto index access */
    public static final int InstCnt = 14;

    /** DataFile index for Dto index access */
    public static final int DataFile = 15;

    /** LastErr index for Dto index access */
    public static final int LastErr = 16;

    /** StatusHistory index for Dto index access */
    public static final int StatusHistory = 17;

    /** PatUid index for Dto index access */
    public static final int PatUid = 18;

    /** CreationNode index for Dto index access */
    public static final int CreationNode = 19;

    /** ServiceCfgName index for Dto index access */
    public static final int ServiceCfgName = 20;

    /** ForwardChain index for Dto index access */
    public static final int ForwardChain = 21;

    /** ErrorStatus index for Dto index access */
    public static final int ErrorStatus = 22;

    /** ErrorObj index for Dto index access */
    public static final int ErrorObj = 23;

    /** Props index for Dto index access */
    public static final int Props = 24;

    /** Active index for Dto index access */
    public static final int Active = 25;

    // overall forward types
    public static final String IMG_FILE_FORWARD = "IMG_FILE_FORWARD";

    public static final String IMG_FORWARD = "IMG_FORWARD";

    public static final String MPPS_FORWARD = "MPPS_FORWARD";

    public static final String SCNIAN_FORWARD = "SCNIAN_FORWARD";

    /**
     * Some stored codes are not the same text as their constant names, as with STGCMT_FORWARD
     * here, so stored forward types have to be compared against these constants rather than
     * against the names.
     */
    public static final String STGCMT_FORWARD = "CMT_FORWARD";

    public static final String MULTI_STGCMT_FORWARD = "MULTI_CMT_FORW";

    public static final String STGCMT_SCP = "CMT_SCP";

    public static final String STGCMT_FORWARD_ANSWER = "CMT_FORW_ANSWER";

    public static final String MUTI_STGCMT_FORWARD_ANSWER = "M_CMT_FORW_ANSW";

    public static final String HL7_FORWARD = "HL7_FW";

    public static final String SIMPLE_HL7_FW = "SIMPLE_HL7_FW";

    public static final String CSTORE_IMG_TO_IAN = "CSTORE_IMG_TO_IAN";

    public static final String CSTORE_IMG_TO_KOS = "CSTORE_IMG_TO_KOS";

    public static final String KOS_TO_SUB_SET = "KOS_TO_SUB_SET";

    public static final String XDS_APDAPTER_FW = "XDS_APDAPTER-FW";

    // normal new Forward State
    public static final String STATUS_CREATED = "CREATED";

    /**
     * These are the status codes written through setOrderStatus. FINISHED and the two waiting
     * codes make handleSetActive set Active to 0, and every other code sets it to 1.
     */
    public static final String STATUS_FAILED = "FAILED";

    public static final String STATUS_FAILED_TEMPORARILY = "FAILED_TEMPORARILY";

    public static final String STATUS_FAILED_NO_RETRY = "FAILED_NO_RETRY";

    public static final String STATUS_FINISHED = "FINISHED";

    public static final String STATUS_STARTED = "STARTED";

    public static final String STATUS_STOPPED = "STOPPED";

    public static final String STATUS_PREPARED = "PREPARED";

    // Answer based states
    public static final String STATUS_WAITING_FOR_ANSWER = "WAIT_FOR_ANSWER";

    public static final String STATUS_WAITING_FOR_MORE_ANSWERS = "WAIT_FOR_MORE";

    public static final String STATUS_READY_FOR_ANSWER = "READY_FOR_ANSWER";

    /**
     * Placed between the called part and the calling or extension part by getTmpForwardGroup and
     * getTmpForwardGroupForExt.
     */
    public static final String DEFAULT_GROUP_DELIM = "|-|";

    public static final String SIMPLE_GROUP_DELIM = "|SG|";

    // PATCH types
    public static final String PATCH_ADD_XDS_IDS = "PATCH_ADD_XDS_IDS";

    public static final String PATCH_CREA_RESEND_XDS_ORDERS = "PATCH_CREA_RESEND_XDS_ORDERS";

    public static final String PATCH_CREA_RESEND_PIX_ORDERS = "PATCH_CREA_RESEND_PIX_ORDERS";

    public static final String PATCH_CREA_RESEND_ORDERS = "PATCH_CREA_RESEND_ORDERS";

    public static final String PATCH_RESEND_XDS_DOCS = "PATCH_RESEND_XDS_DOCS";

    /**
     * Each PATCH_ type code above begins with this prefix, so a startsWith check on it tells a
     * patch type apart from the other forward types.
     */
    public final static String PATCH_PreFix = "PATCH_";

    // 'system report' and 'system configuration' types
    public static final String SYS_REPORT_FW = "SYS_REPORT_FW";

    public static final String SYS_CFG_FW_TO_PARENT = "SYS_CFG_FW_TO_PARENT";

    public static final String SYS_CFG_FW_FROM_PARENT = "SYS_CFG_FW_FROM_PARENT";

    public static final String SYS_CFG_FW_FROM_MASTER = "SYS_CFG_FW_FROM_MASTER";

    public final static String STORE_CONTAINER_FORWARD = "STORE_CONTAINER_FORWARD";

    public static final String EADC_FW_ENTRY = "EADC_FW_ENTRY";

    public ForwardDto()
    {

        // All slots start null, so the int-value getters throw NullPointerException until their
        // slot has been set.
        values = new Object[26];
        modified = new byte[26];

        // Both constructors set the same two identifiers, so they are fixed for every ForwardDto.
        this.dtoDictIndex = 45;
        this.dtoGroupIndex = 1;

    }

    public ForwardDto( Object[] values, byte[] modified, Object[] childsParents )
    {
        // Keeps the caller's arrays themselves rather than copies, so later changes through either
        // reference are shared. The arrays need at least 26 entries, or the accessors throw
        // ArrayIndexOutOfBoundsException.
        this.values = values;
        this.modified = modified;

        this.dtoDictIndex = 45;
        this.dtoGroupIndex = 1;
    }

    public String getPk()
    {
        return (String)values[Pk];
    }

    /**
     * Force Setting of Primary Key
     *
     * @param primarykey The primarykey to set
     */
    public void setPk( String primarykey )
    {
        // Like every setter here, the flag is raised before the slot is written. It is raised even
        // when the new value is null or equals the old one.
        modified[Pk] = 1;
        values[Pk] = primarykey;
    }

    /**
     * Get UID
     */
    public String getUID()
    {
        return (String)values[UID];
    }

    public void setUID( String uID )
    {
        modified[UID] = 1;
        values[UID] = uID;
    }

    /**
     * Get StyUid
     */
    public String getStyUid()
    {
        return (String)values[StyUid];
    }

    /**
     * Set StyUid
     */
    public void setStyUid( String styUid )
    {
        modified[StyUid] = 1;
        this.values[StyUid] = styUid;
    }

    /**
     * Get SerUid
     */
    public String getSerUid()
    {
        return (String)values[SerUid];
    }

    /**
     * Set SerUid
     */
    public void setSerUid( String serUid )
    {
        modified[SerUid] = 1;
        this.values[SerUid] = serUid;
    }

    public String getDestination()
    {
        return (String)values[Destination];
    }

    public void setDestination( String destination )
    {
        modified[Destination] = 1;
        this.values[Destination] = destination;
    }

    public Long getCreationDateTime()
    {
        return (Long)values[CreationDateTime];
    }

    /**
     * Holds the milliseconds value that createFreshInstance takes from getNextCreationTimeMillis.
     */
    public void setCreationDateTime( Long value )
    {
        modified[CreationDateTime] = 1;
        this.values[CreationDateTime] = value;
    }

    public String getTransactionID()
    {
        return (String)values[TransactionID];
    }

    public void setTransactionID( String transactionID )
    {
        modified[TransactionID] = 1;
        this.values[TransactionID] = transactionID;
    }

    public String getCalled()
    {
        return (String)values[Called];
    }

    public void setCalled( String called )
    {
        modified[Called] = 1;
        this.values[Called] = called;
    }

    public String getCalling()
    {
        return (String)values[Calling];
    }

    public void setCalling( String calling )
    {
        modified[Calling] = 1;
        this.values[Calling] = calling;
    }

    /**
     * This text is matched against the host-mapping expressions in setMappedExecHost.
     */
    public String getForwardGroup()
    {
        return (String)values[ForwardGroup];
    }

    public void setForwardGroup( String forwardGroup )
    {
        modified[ForwardGroup] = 1;
        this.values[ForwardGroup] = forwardGroup;
    }

    public String getForwardType()
    {
        return (String)values[ForwardType];
    }

    public void setForwardType( String forwardType )
    {
        modified[ForwardType] = 1;
        this.values[ForwardType] = forwardType;
    }

    public int getRetryIntValue()
    {
        // Unboxes the slot, so it throws NullPointerException while Retry is still null.
        return ((Integer)values[Retry]).intValue();
    }

    public Integer getRetry()
    {
        return (Integer)values[Retry];
    }

    /**
     * Boxes the count and then recomputes Active from it. Any nonzero count needs MAX_RETRY to be
     * assigned first, or handleSetActive throws.
     */
    public void setRetry( int value )
    {
        modified[Retry] = 1;
        this.values[Retry] = new Integer( value );
        handleSetActive( value );
    }

    public void setRetry( Integer value )
    {
        modified[Retry] = 1;
        this.values[Retry] = value;
        // A null count clears the slot without touching Active, because there is no number to
        // compare against MAX_RETRY.
        if( value != null )
        {
            handleSetActive( value.intValue() );
        }
    }

    public java.util.Date getTouchedDateTime()
    {
        return (java.util.Date)values[TouchedDateTime];
    }

    public void setTouchedDateTime( java.util.Date value )
    {
        modified[TouchedDateTime] = 1;
        this.values[TouchedDateTime] = value;
    }

    public String getOrderStatus()
    {
        return (String)values[OrderStatus];
    }

    /**
     * Besides storing the status, this appends the arrow and the status to StatusHistory, starting
     * from an empty history when none is set. It then recomputes Active from the status, so a
     * later setRetry can overwrite that Active value.
     */
    public void setOrderStatus( String value )
    {

        modified[OrderStatus] = 1;
        this.values[OrderStatus] = value;
        
        String statusHistory = "";
        if( getStatusHistory() != null )
        {
            statusHistory = getStatusHistory();
        }
        statusHistory = statusHistory + "->" + value;
        // With a 250-character history and value FINISHED, the joined string has 260 characters.
        // Because that reaches 256, the first 8 + 3 = 11 characters are dropped, which leaves 249.
        if( statusHistory.length() >= 256 )
        {
            // keep the history below the column size by cutting off its start
            statusHistory = statusHistory.substring(
                                value.length() + 3, statusHistory.length() );    

        }
        // Going through the setter flags the history slot as modified as well.
        setStatusHistory( statusHistory );
        
        
        // set Active depending on the new state
        handleSetActive( value ); 

    }

    public int getInstCntIntValue()
    {
        // Unboxes the slot, so it throws NullPointerException while InstCnt is null.
        return ((Integer)values[InstCnt]).intValue();
    }

    public Integer getInstCnt()
    {
        return (Integer)values[InstCnt];
    }

    public void setInstCnt( int value )
    {
        modified[InstCnt] = 1;
        this.values[InstCnt] = new Integer( value );
    }

    public void setInstCnt( Integer value )
    {
        modified[InstCnt] = 1;
        this.values[InstCnt] = value;
    }

    public byte[] getDataFile()
    {
        // Returns the stored array itself, so changing its contents alters this DTO without
        // raising the modified flag.
        return (byte[])values[DataFile];
    }

    public void setDataFile( byte[] dataFile )
    {
        modified[DataFile] = 1;
        this.values[DataFile] = dataFile;
    }

    public String getLastErr()
    {
        return (String)values[LastErr];
    }

    public void setLastErr( String lastErr )
    {
        modified[LastErr] = 1;
        this.values[LastErr] = lastErr;
    }

    public String getStatusHistory()
    {
        return (String)values[StatusHistory];
    }

    /**
     * Stores the text as given. The trimming to stay under 256 characters happens only in
     * setOrderStatus.
     */
    public void setStatusHistory( String statusHistory )
    {
        modified[StatusHistory] = 1;
        this.values[StatusHistory] = statusHistory;
    }

    public String getPatUid()
    {
        return (String)values[PatUid];
    }

    public void setPatUid( String patUid )
    {
        modified[PatUid] = 1;
        this.values[PatUid] = patUid;
    }

    public String getCreationNode()
    {
        return (String)values[CreationNode];
    }

    /**
     * createFreshInstance sets this to the local host name, and setMappedExecHost may replace it
     * with a mapped host.
     */
    public void setCreationNode( String creationNode )
    {
        modified[CreationNode] = 1;
        this.values[CreationNode] = creationNode;
    }

    public String getServiceCfgName()
    {
        return (String)values[ServiceCfgName];
    }

    public void setServiceCfgName( String serviceCfgName )
    {
        modified[ServiceCfgName] = 1;
        this.values[ServiceCfgName] = serviceCfgName;
    }

    public String getForwardChain()
    {
        return (String)values[ForwardChain];
    }

    /**
     * Stores the text without the 512-character cap that addToForwardChain applies.
     */
    public void setForwardChain( String forwardChain )
    {
        modified[ForwardChain] = 1;
        this.values[ForwardChain] = forwardChain;
    }

    public String getErrorStatus()
    {
        return (String)values[ErrorStatus];
    }

    public void setErrorStatus( String value )
    {
        modified[ErrorStatus] = 1;
        this.values[ErrorStatus] = value;
    }

    public byte[] getErrorObj()
    {
        return (byte[])values[ErrorObj];
    }

    public void setErrorObj( byte[] value )
    {
        modified[ErrorObj] = 1;
        this.values[ErrorObj] = value;
    }

    public byte[] getProps()
    {
        // These are the raw serialized property bytes. checkPropsLoaded reads them only while the
        // in-memory map is still null.
        return (byte[])values[Props];
    }

    public void setProps( byte[] props )
    {
        // Only writes the bytes. A map already loaded into props is not refreshed from them.
        this.modified[Props] = (byte)1;
        this.values[Props] = props;
    }

    public int getActiveIntValue()
    {
        // Unboxes the slot, so it throws NullPointerException while Active is null.
        return ((Integer)values[Active]).intValue();
    }

    public Integer getActive()
    {
        return (Integer)values[Active];
    }

    public void setActive( int value )
    {
        // A value set directly here holds only until the next setRetry or setOrderStatus
        // recomputes Active.
        modified[Active] = 1;
        this.values[Active] = new Integer( value );
    }

    public void setActive( Integer value )
    {
        modified[Active] = 1;
        this.values[Active] = value;
    }

    public Object[] getValues()
    {
        return values;
    }

    public void setValues( Object[] values )
    {
        // Calls the inherited setAllModifiedFields with true and then replaces the whole slot
        // array by reference. The new array is read through the same index constants.
        this.setAllModifiedFields( true );
        this.values = values;
    }

    public void setDtoValue( int tag, Object value )
        throws Exception
    {
        // Routes an index to its typed setter, so the setters' side effects still happen:
        // OrderStatus also extends StatusHistory and rewrites Active, and Retry rewrites Active.
        // Other slots are cast, so a value of the wrong class throws ClassCastException.
        if( tag == Pk )
        {
            setPk( (String)value );
        }
        else if( tag == UID )
        {
            setUID( (String)value );
        }
        else if( tag == StyUid )
        {
            setStyUid( (String)value );
        }
        else if( tag == SerUid )
        {
            setSerUid( (String)value );
        }
        else if( tag == Destination )
        {
            setDestination( (String)value );
        }
        else if( tag == CreationDateTime )
        {
            setCreationDateTime( (Long)value );
        }
        else if( tag == TransactionID )
        {
            setTransactionID( (String)value );
        }
        else if( tag == Called )
        {
            setCalled( (String)value );
        }
        else if( tag == Calling )
        {
            setCalling( (String)value );
        }
        else if( tag == ForwardGroup )
        {
            setForwardGroup( (String)value );
        }
        else if( tag == ForwardType )
        {
            setForwardType( (String)value );
        }
        else if( tag == Retry )
        {
            // A non-Integer value is converted through its text form, so a Long 3 or the string 7
            // becomes Integer 3 or 7. Null becomes the text null and throws NumberFormatException.
            // InstCnt and Active follow the same path.
            if( value instanceof Integer )
            {
                setRetry( (Integer)value );
            }
            else
            {
                setRetry( new Integer( value + "" ) );
            }
        }
        else if( tag == TouchedDateTime )
        {
            setTouchedDateTime( (java.util.Date)value );
        }
        else if( tag == OrderStatus )
        {
            setOrderStatus( (String)value );
        }
        else if( tag == InstCnt )
        {
            if( value instanceof Integer )
            {
                setInstCnt( (Integer)value );
            }
            else
            {
                setInstCnt( new Integer( value + "" ) );
            }
        }
        else if( tag == DataFile )
        {
            setDataFile( (byte[])value );
        }
        else if( tag == LastErr )
        {
            setLastErr( (String)value );
        }
        else if( tag == StatusHistory )
        {
            setStatusHistory( (String)value );
        }
        else if( tag == PatUid )
        {
            setPatUid( (String)value );
        }
        else if( tag == CreationNode )
        {
            setCreationNode( (String)value );
        }
        else if( tag == ServiceCfgName )
        {
            setServiceCfgName( (String)value );
        }
        else if( tag == ForwardChain )
        {
            setForwardChain( (String)value );
        }
        else if( tag == ErrorStatus )
        {
            setErrorStatus( (String)value );
        }
        else if( tag == ErrorObj )
        {
            setErrorObj( (byte[])value );
        }
        else if( tag == Props )
        {
            setProps( (byte[])value );
        }
        else if( tag == Active )
        {
            if( value instanceof Integer )
            {
                setActive( (Integer)value );
            }
            else
            {
                setActive( new Integer( value + "" ) );
            }
        }
        else
        {
            // Reached for any index outside 0 to 25.
            throw new Exception( "Unknown ForwardDto Tag:" + tag );
        }
    }

    // Methods implemented for dtochilds

    /**
     * ForwardDto has no child dtos, so every lookup fails
     *
     * @param dtoDictIndex value returned by DtoIndex method of Dto
     * @throws Exception always
     */
    public Object getDto( int dtoDictIndex )
        throws Exception
    {
        throw new Exception( "getDto .. Unknown dtoDictIndex" + dtoDictIndex );
    }

    public void addOrSetDto( DtoBase obj )
        throws Exception
    {
        // No child DTO can be attached, so every call throws and names the dictionary index of the
        // given object.
        throw new Exception( "addDto .. Unknown dtoDictIndex"
            + obj.getDtoDictIndex() );
    }

    public void setDto( int dtoDictIndex, Object obj )
        throws Exception
    {
        throw new Exception( "addDto .. Unknown dtoDictIndex" + dtoDictIndex );
    }

    /**
     * Creates FilterElement Tree from Dto (where primary key given etc.)
     *
     * @parent parentElement or null if root
     */
    public com.melvitro.dto.filter.FilterElement createFilterElement( Filter f,
        FilterElement parentfel, boolean isORRelation )
    {
        // With a parent element this becomes a joined fetch under that parent. Without one it
        // becomes a root fetch.
        FilterElement fel = null;
        if( parentfel != null )
        {
            fel = f.createFetchResultAndRelationJoin( parentfel,
                new ForwardDtoHandle() );
        }
        else
        {
            fel = f.createFetchResultAndRelation( new ForwardDtoHandle() );
        }

        FilterGroup fgrp = null;

        // Every non-null slot becomes an equality condition on its index. With AND, the first slot
        // opens one group and each later slot is added to that group. With OR, each slot gets its
        // own OR group on the element. For example, Pk and UID set gives one AND group holding
        // both, or two OR groups. If all slots are null, no group is made and the bare element is
        // returned.
        for( int i = 0; i < this.values.length; i++ )
        {
            if( values[i] != null )
            {
                FilterValue fv = new FilterValue( i, "=", this.values[i] );
                if( fgrp == null )
                {

                    if( isORRelation )
                    {
                        fgrp = fel.createORFilterGroup( fv );
                    }
                    else
                    {
                        fgrp = fel.createANDFilterGroup( fv );
                    }
                }
                else if( isORRelation )
                {
                    fel.createORFilterGroup( fv );
                }
                else
                {
                    fgrp.setANDValue( fv );
                }
            }

        }

        return fel;
    }

    public String toString()
    {
        return this.toStringDto( false, false );
    }

    public String toStringDto( boolean dumpChilds, boolean dumpAll )
    {
        // Collects the output in memory. A write failure is only printed, so the returned text
        // ends at the field that failed. Bytes are written and read back using the platform
        // default charset.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try
        {
            dumpDto( out, dumpChilds, dumpAll );
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            try
            {
                out.close();
            }
            catch(Exception ex2)
            {
                ex2.printStackTrace();
            }
        }

        return out.toString();
    }

    public void dumpDto( OutputStream out, boolean dumpChilds, boolean dumpAll )
    {

        try
        {
            // Starts an empty map for the four-argument form, and prints rather than throws any
            // exception from it.
            HashMap map = new HashMap();
            dumpDto( out, dumpChilds, dumpAll, map );
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void dumpDto( OutputStream out, boolean dumpChilds, boolean dumpAll,
        HashMap map )
        throws Exception
    {
        // Writes one line per slot in index order. Byte array slots print the array's identity
        // string rather than their contents.
        out.write( "*********************** d u m p D t o ForwardDto ****** S T A R T ******\n".getBytes() );

        out.write( ( "********  Pk = '" + values[Pk] + "'\n" ).getBytes() );
        out.write( ( "********  UID = '" + values[UID] + "'\n" ).getBytes() );
        out.write( ( "********  StyUid = '" + values[StyUid] + "'\n" ).getBytes() );
        out.write( ( "********  SerUid = '" + values[SerUid] + "'\n" ).getBytes() );
        out.write( ( "********  destination = '" + values[Destination]
            + "'\n" ).getBytes() );
        out.write( ( "********  CreationDateTime = '" + values[CreationDateTime]
            + "'\n" ).getBytes() );
        out.write( ( "********  transactionID = '" + values[TransactionID]
            + "'\n" ).getBytes() );
        out.write( ( "********  Called = '" + values[Called] + "'\n" ).getBytes() );
        out.write( ( "********  Calling = '" + values[Calling] + "'\n" ).getBytes() );
        out.write( ( "********  ForwardGroup = '" + values[ForwardGroup]
            + "'\n" ).getBytes() );
        out.write( ( "********  ForwardType = '" + values[ForwardType]
            + "'\n" ).getBytes() );
        out.write( ( "********  retry = '" + values[Retry] + "'\n" ).getBytes() );
        out.write( ( "********  TouchedDateTime = '" + values[TouchedDateTime]
            + "'\n" ).getBytes() );
        out.write( ( "********  OrderStatus = '" + values[OrderStatus]
            + "'\n" ).getBytes() );
        out.write( ( "********  instCnt = '" + values[InstCnt] + "'\n" ).getBytes() );
        out.write( ( "********  dataFile = '" + values[DataFile] + "'\n" ).getBytes() );
        out.write( ( "********  lastErr = '" + values[LastErr] + "'\n" ).getBytes() );
        out.write( ( "********  StatusHistory = '" + values[StatusHistory]
            + "'\n" ).getBytes() );
        out.write( ( "********  PatUid = '" + values[PatUid] + "'\n" ).getBytes() );
        out.write( ( "********  creationNode = '" + values[CreationNode]
            + "'\n" ).getBytes() );
        out.write( ( "********  ServiceCfgName = '" + values[ServiceCfgName]
            + "'\n" ).getBytes() );
        out.write( ( "********  ForwardChain = '" + values[ForwardChain]
            + "'\n" ).getBytes() );
        out.write( ( "********  ErrorStatus = '" + values[ErrorStatus]
            + "'\n" ).getBytes() );
        out.write( ( "********  errorObj = '" + values[ErrorObj] + "'\n" ).getBytes() );
        out.write( ( "********  props = '" + values[Props] + "'\n" ).getBytes() );
        out.write( ( "********  active = '" + values[Active] + "'\n" ).getBytes() );

        // Records this DTO under the key ForwardDto with a null value.
        map.put( "ForwardDto", null );

        if( dumpChilds || dumpAll )
        {

            if( !dumpAll )
            {
                // set DumpChild groups to false from here
                // if dumpAll is not TRUE
                dumpChilds = false;

            }
        }
    }

    public void writeExternal( ObjectOutput out )
        throws IOException
    {
        // Only the inherited state is passed on. The private props map is a ForwardDto field and
        // is not part of it, so pending property changes must be moved into the Props slot with
        // saveProps beforehand.
        super.writeExternal( out );
        out.flush();

    }

    public void readExternal( ObjectInput in )
        throws IOException, ClassNotFoundException
    {
        // props stays as it was. On an instance made by the no-argument constructor it is null, so
        // the first property access after reading deserializes the Props bytes.
        super.readExternal( in );
     }

    // user functions

    /**
     * returns String of forward chain
     *
     * @param servicePoolName
     * @return String
     */
    public String addToForwardChain( String servicePoolName )
    {
        // Builds a comma-separated chain. A name already found anywhere in the chain as a
        // substring is not appended again, so POOL is not added once POOL_A is present.
        if( getForwardChain() == null )
        {
            setForwardChain( servicePoolName );
        }
        else if( getForwardChain().indexOf( servicePoolName ) == -1 )
        {
            String ss = getForwardChain() + "," + servicePoolName;
            // Caps the chain at 512 characters. A 530-character result keeps its first 508
            // characters plus .cut, which is exactly 512.
            if( ss.length() > 512 )
            {
                ss = ss.substring( 0, 508 ) + ".cut";
            }
            setForwardChain( ss );
        }
        return getForwardChain();

    }

    /**
     * returns Default Group String
     *
     * @return String
     */
    public String getTmpForwardGroup( String called, String calling )
    {
        // With called A and calling B this yields Default-FG-A|-|_B.
        return "Default-FG-" + called + DEFAULT_GROUP_DELIM + "_" + calling;
    }

    /**
     * returns temporary forward group
     *
     * @return String
     */

    public String getTmpForwardGroupForExt( String called, String ext )
    {
        // Uses the same prefix, but the extension follows the delimiter with no underscore, for
        // example Default-FG-A|-|ext.
        return "Default-FG-" + called + DEFAULT_GROUP_DELIM + ext;
    }

    /**
     * These aliases reuse existing slots. The MultiStgCmtForward UID lives in PatUid. The
     * StgCmtForward UID and the document ID share StyUid. The StgCmtScp UID and the parent
     * document ID share SerUid. A forward that sets one meaning of a slot overwrites the other.
     */
    public void setOrigTransactionUIDForMultiStgCmtForward(
        String origTransactionUID )
    {
        setPatUid( origTransactionUID );
    }

    public String getOrigTransactionUIDForMultiStgCmtForward()
    {
        return getPatUid();
    }

    public void setOrigTransactionUIDForStgCmtForward(
        String origTransactionUID )
    {
        setStyUid( origTransactionUID );
    }

    public String getOrigTransactionUIDForStgCmtForward()
    {
        return getStyUid();
    }

    public void setOrigTransactionUIDForStgCmtScp( String origTransactionUID )
    {
        setSerUid( origTransactionUID );
    }

    public String getOrigTransactionUIDForStgCmtScp()
    {
        return getSerUid();
    }

    /**
     * The created transaction UID is the TransactionID slot under another name.
     */
    public void setCreatedTransactionUID( String createdTransactionUID )
    {
        setTransactionID( createdTransactionUID );
    }

    public String getCreatedTransactionUID()
    {
        return getTransactionID();
    }

    public void setDocumentID( String docID )
    {
        setStyUid( docID );
    }

    public void setParentDocumentID( String parentDocID )
    {
        setSerUid( parentDocID );
    }

    public String getDocumentID()
    {
        return getStyUid();
    }

    public String getParentDocumentID()
    {
        return getSerUid();
    }

    /**
     * Holds the last value handed out by getNextCreationTimeMillis and is shared by every
     * instance.
     */
    private static Long lastCurrentTimeMillis = new Long( 0 );

    // fixed monitor; lastCurrentTimeMillis itself is reassigned
    private static final Object CREATION_TIME_LOCK = new Object();

    /*
     * Returns always a unique time miliseconds value !!!!
     */

    static public Long getNextCreationTimeMillis()
        throws Exception
    {
        // The whole compare-and-store runs under the lock, so two consecutive calls, from any
        // threads, never return the same value.
        synchronized( CREATION_TIME_LOCK )
        {
            Long l = new Long( System.currentTimeMillis() );
            // When the clock has not moved on since the last call, the method sleeps 1 ms while
            // still holding the lock and tries again. The recursive call re-enters the same
            // monitor, which Java allows. Two calls within millisecond 1000 return 1000 and then
            // 1001 or later.
            if( l.longValue() == lastCurrentTimeMillis.longValue() )
            {
                // Thread.sleep helps to ensure that the returned time differs
                // really from the last one
                Thread.currentThread().sleep( 1 );
                return getNextCreationTimeMillis();
            }
            lastCurrentTimeMillis = l.longValue();
            return l;
        }
    }

    public enum EntityName_Use
    {
        C, I, L, P, A, R, SRCH, PHON, SNDX, ABC, SYL, IDE
    }

    /**
     * If a forward retry is greater than this threshold the active property will be set to 0
     */
    public static int MAX_RETRY = -1;

    /**
     * A retry count of 0 always means active. Any other count requires MAX_RETRY to have been
     * assigned. With MAX_RETRY at 3, a retry of 3 keeps Active at 1 and a retry of 4 sets it to 0.
     */
    private void handleSetActive( int actRetry )
    {
        if( actRetry == 0 )
        {
            this.setActive( 1 );
        }
        else
        {
            // check if MAX_RETRY == -1; could indicate program error on not initializing it
            if( MAX_RETRY == -1 )
            {
                throw new IllegalArgumentException(
                    "ForwardDto <handleSetActive> with actRetry :" + actRetry
                    + " called but MAX_RETRY = -1 - MAX_RETRY needs to be initialized" );
            }

            if( actRetry <= MAX_RETRY )
            {
                this.setActive( 1 );
            }
            else
            {
                this.setActive( 0 );
            }
        }
    }

    private void handleSetActive( String status )
    {
        // FINISHED and the two waiting states set Active to 0. All other codes, and null, set it
        // to 1, so a status of FAILED_TEMPORARILY leaves the forward active.
        if( ForwardDto.STATUS_FINISHED.equals( status )
            || ForwardDto.STATUS_WAITING_FOR_ANSWER.equals( status )
            || ForwardDto.STATUS_WAITING_FOR_MORE_ANSWERS.equals( status ) )
        {
            this.setActive( 0 );
        }
        else
        {
            this.setActive( 1 );
        }
    }

    /**
     * This is the in-memory form of the Props bytes. Each key maps to a String, to a list of
     * Strings from addProp, or to any object from setProp. It stays null until a property is read
     * or written.
     */
    private HashMap<String, Object> props = null;
    private static String hostname = null;

    // hostname of the current machine, resolved once
    static
    {
        // Resolved once when the class loads. If the local host name cannot be resolved, the
        // RuntimeException makes class initialization fail, and ForwardDto cannot be used at all.
        try
        {
            hostname = InetAddress.getLocalHost().getHostName();
        }
        catch(UnknownHostException e)
        {
            throw new RuntimeException( e );
        }
    }

    /**
     * Lets the setters, which declare no checked exceptions, load the stored map first by wrapping
     * any failure in a RuntimeException. Without this load a setter would start from an empty map,
     * and saveProps would then drop the stored keys.
     */
    private void ensurePropsLoaded()
    {
        try
        {
            checkPropsLoaded();
        }
        catch(Exception e)
        {
            throw new RuntimeException( e );
        }
    }

    @SuppressWarnings("unchecked")
    public void addProp( String key, String value )
    {
        // Appends to the list under the key, creating a one-element list on first use; duplicate
        // values are kept. If the key already holds a String, the cast throws ClassCastException.
        ensurePropsLoaded();
        if( props == null )
        {
            props = new HashMap<String, Object>( 5 );
        }
        ArrayList<String> list = (ArrayList<String>)props.get( key );
        if( list == null )
        {
            list = new ArrayList<String>( 1 );
            props.put( key, list );
        }
        list.add( value );
    }

    public void setProp( String key, String value )
    {
        // Replaces whatever the key held before, including a list from addProp.
        ensurePropsLoaded();
        if( props == null )
        {
            props = new HashMap<String, Object>( 5 );
        }
        props.put( key, value );
    }

    public void setProp( String key, ArrayList<String> value )
    {
        // Stores the caller's list itself, so later changes to that list show up in the map.
        ensurePropsLoaded();
        if( props == null )
        {
            props = new HashMap<String, Object>( 5 );
        }
        props.put( key, value );
    }

    public void setProp( String key, Object objSerial )
    {
        // Accepts any object, but saveProps needs it to be Serializable, or writing fails with
        // NotSerializableException.
        ensurePropsLoaded();
        if( props == null )
        {
            props = new HashMap<String, Object>( 5 );
        }
        props.put( key, objSerial );
    }

    public void saveProps()
        throws Exception
    {
        // Serializes the whole map into the Props slot with Java serialization, which raises the
        // slot's modified flag. Nothing happens while the map was never loaded or created, so the
        // stored bytes stay as they are.
        if( props != null )
        {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream( bos );
            oos.writeObject( props );
            oos.flush();
            oos.close();
            setProps( bos.toByteArray() );
        }
    }

    public boolean getPropBool( String key, boolean defaultVal )
        throws Exception
    {
        // parseBoolean yields true only for the text true, in any letter case, and false for any
        // other text. A non-String value throws ClassCastException, and a list value makes getProp
        // throw.
        String prop = (String)getProp( key );
        if( prop == null )
        {
            return defaultVal;
        }
        return Boolean.parseBoolean( prop );
    }

    public int getPropInt( String key, int defaultVal )
        throws Exception
    {
        // Text that is not a decimal int, such as 3.5, throws NumberFormatException. A missing key
        // returns the default.
        String prop = (String)getProp( key );
        if( prop == null )
        {
            return defaultVal;
        }
        return Integer.parseInt( prop );
    }

    public String getPropStr( String key, String defaultVal )
        throws Exception
    {
        // Only a missing or null value gives the default. A non-String value throws
        // ClassCastException.
        Object v = getProp( key );
        if( v == null )
        {
            return defaultVal;
        }
        else
        {
            return (String)v;
        }
    }

    public Object getProp( String key, Object defaultVal )
        throws Exception
    {
        Object v = getProp( key );
        if( v == null )
        {
            return defaultVal;
        }
        else
        {
            return v;
        }
    }

    public String getPropStr( String key )
        throws Exception
    {
        // Returns null for a missing key instead of a default.
        return (String)getProp( key );
    }

    public void setPropMap( HashMap props )
    {
        // Replaces the cache directly, without checking entry types and without touching the Props
        // bytes. Because the cache is now non-null, the stored bytes are no longer loaded, and
        // only saveProps writes the new map back.
        this.props = props;
    }

    public Object getProp( String key )
        throws Exception
    {
        // Loads the map on first use, then returns the single value for the key, or null when the
        // key is absent. A key holding a list from addProp throws, so multi-valued keys must be
        // read through getProps with a key.
        checkPropsLoaded();
        if( props == null )
        {
            return null;
        }
        else
        {
            Object obj = props.get( key );
            if( obj instanceof ArrayList )
            {
                throw new Exception(
                    "IllegalAccess of getProp for mutlivalue tag (found ArrayList String expected) :"
                    + key );
            }
            else
            {
                return obj;
            }
        }
    }

    public ArrayList<String> getProps( String key )
        throws Exception
    {
        // With no map at all this returns an empty list. With a map it throws for a missing key as
        // well as for a single value, since neither is an ArrayList. The returned list is the one
        // inside the map, so adding to it changes the cached properties.
        checkPropsLoaded();
        if( props == null )
        {
            return new ArrayList<String>();
        }
        else
        {
            Object obj = props.get( key );
            if( obj instanceof ArrayList )
            {
                return (ArrayList<String>)obj;
            }
            else
            {
                throw new Exception(
                    "IllegalAccess of getProp for singleValue tag (found String ArrayList expected) :"
                    + key );
            }
        }
    }

    private void checkPropsLoaded()
        throws Exception
    {
        // Deserializes the Props bytes only while the cache is null, so it runs at most once per
        // cache, and later setProps calls do not reload it. Null Props leaves the cache null,
        // which the getters treat as no properties. A stream that does not hold a HashMap throws
        // ClassCastException.
        if( props == null )
        {
            if( this.getProps() != null )
            {
                ByteArrayInputStream bos = new ByteArrayInputStream(
                    getProps() );
                ObjectInputStream oos = new ObjectInputStream( bos );
                props = (HashMap<String, Object>)oos.readObject();
                oos.close();
            }
        }
    }

    // -----------------------------------------------------------------------------------
    // user functions

    /**
     * method in order to return a fresh ForwardDto which is initialized in
     * correct way for creation purpose !
     *
     * @return A new initialized forward dto instance
     */
    public static ForwardDto createFreshInstance()
    {
        ForwardDto dto = new ForwardDto();
        try
        {
            // Setup runs in this order. First comes a distinct creation time. Next, status CREATED
            // starts the history as ->CREATED and sets Active to 1. Then retry 0 keeps Active at 1
            // and needs no MAX_RETRY. Last, this host's name becomes the creation node. A failure
            // while getting the time, such as an interrupted sleep, is rethrown as a
            // RuntimeException.
            dto.setCreationDateTime( ForwardDto.getNextCreationTimeMillis() );
        }
        catch(Exception e)
        {
            throw new RuntimeException( e );
        }
        dto.setOrderStatus( "CREATED" );
        dto.setRetry( 0 );
        dto.setCreationNode( hostname );
        return dto;
    }

    public void setMappedExecHost()
    {
        // check if we have to check for a setup EXEC_HOST_MAPPING ...
        String hostMapping = System.getProperty( 
                                            "FQ_THREAD_GROUP_EXEC_HOST_MAPPING" );
        // The property holds comma-separated entries, each a regular expression and a host joined
        // by =. The whole forward group, or the text null when it is unset, must match the
        // expression. Each matching entry sets CreationNode, so the last match wins.
        if( hostMapping != null )
        {
            System.out.println( "setMappedExecHost "
                + "- found FQ_THREAD_GROUP_EXEC_HOST_MAPPING :" + hostMapping );
            String[] args = hostMapping.split( "," );
            for( String arg : args )
            {
                // putting arg[0] .. the grougName regExp ( delimed by |
                // if more than one group name ... =>
                // and arg[1] ... the desired execution HOST
                String gr[] = arg.split( "=" );
                // With the mapping used in main, group OUTBOUND_123 matches the first expression
                // and gets exechost1.example. Because entries are split on commas and =, an
                // expression cannot contain either character. A matching entry without = throws
                // ArrayIndexOutOfBoundsException.
                if( (getForwardGroup() + "").matches( gr[0] ) )
                {
                    System.out.println( "setMappedExecHost - "
                        + "set mapped execHost :" + gr[1] );
                    setCreationNode( gr[1] );
                }
            }
        }
    }

    public static void main( String[] args )
    {
        // Runs the same parsing on a fixed mapping and group name, outside any DTO. The group
        // matches OUTBOUND_.* because .* also takes the space, so this prints usedHost
        // :exechost1.example.
        String hostMapping = 
            "OUTBOUND_.*|CLEARING_.*=exechost1.example,INBOUND_.*=exechost2.example";

        String usedHost = null;
        String usedGr = "OUTBOUND_123wasauch immer";
        // test host mapping
        if( hostMapping != null )
        {
            args = hostMapping.split( "," );
            for( String arg : args )
            {
                // putting arg[0] .. the grougName regExp delimed by |
                // => and arg[1] ... the desired execution HOST
                String gr[] = arg.split( "=" );
                if( (usedGr + "").matches( gr[0] ) )
                {
                    usedHost = gr[1];
                }
            }
        }

        System.out.println( "usedHost :" + usedHost );

    }

}
