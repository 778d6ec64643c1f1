package com.melvitro.dto.base;

import java.util.HashMap;

 /**
  * Groups transfer syntax UIDs into sets by encoding kind. Only the keys of each map are used;
  * every value is null.
  */
 public class DtoTsxHelper
 {
     private static final HashMap mapNativeLETsx = new HashMap();
     private static final HashMap mapNativeAll = new HashMap();

     private static final HashMap mapLossLessTsx = new HashMap();
     private static final HashMap mapLossLessCompTsx = new HashMap();
     private static final HashMap mapLossy = new HashMap();

     private static final HashMap mapCompAbleTsx = new HashMap();
    



     static
     {
         // Holds only the two little-endian uncompressed syntaxes, implicit and explicit; big
         // endian and deflated are left out.
         mapNativeLETsx.put("1.2.840.10008.1.2",null);
         mapNativeLETsx.put("1.2.840.10008.1.2.1",null);

         mapLossLessCompTsx.put("1.2.840.10008.1.2.4.57",null);  //JPEG Lossless, Non-Hierarchical (Process 14)
         mapLossLessCompTsx.put("1.2.840.10008.1.2.4.70",null);   //JPEG Lossless, Non-Hierarchical, First-Order Prediction " + "(Process 14 [Selection Value 1]):"
         mapLossLessCompTsx.put("1.2.840.10008.1.2.4.80",null);   //JPEG-LS Lossless Image Compression
         mapLossLessCompTsx.put("1.2.840.10008.1.2.4.90",null);   //JPEG 2000 Image Compression (Lossless Only)
         mapLossLessCompTsx.put("1.2.840.10008.1.2.5",null);   //RLE Lossless


         // Covers the lossless compressed syntaxes plus both native little-endian ones, so it
         // answers whether pixel data is exact, not whether it is compressed.
         mapLossLessTsx.put("1.2.840.10008.1.2.4.57",null);  //JPEG Lossless, Non-Hierarchical (Process 14)
         mapLossLessTsx.put("1.2.840.10008.1.2.4.70",null);   //JPEG Lossless, Non-Hierarchical, First-Order Prediction " + "(Process 14 [Selection Value 1]):"
         mapLossLessTsx.put("1.2.840.10008.1.2.4.80",null);   //JPEG-LS Lossless Image Compression
         mapLossLessTsx.put("1.2.840.10008.1.2.4.90",null);   //JPEG 2000 Image Compression (Lossless Only)
         mapLossLessTsx.put("1.2.840.10008.1.2.5",null);   //RLE Lossless
         mapLossLessTsx.put("1.2.840.10008.1.2.1",null);   //Explicit VR Little Endian
         mapLossLessTsx.put("1.2.840.10008.1.2",null);   //ImplicitVRLittleEndian = "1.2.840.10008.1.2";



         mapLossy.put("1.2.840.10008.1.2.4.50",null); // JPEG Baseline (Process 1):"
         mapLossy.put("1.2.840.10008.1.2.4.81",null); //JPEG-LS Lossy (Near-Lossless) Image Compression
         mapLossy.put("1.2.840.10008.1.2.4.51",null); // JPEG Extended
         mapLossy.put("1.2.840.10008.1.2.4.91",null); // JPEG 2000 Image Compression 


         // Also includes deflated and big endian, so isNativeTsx is broader than isNativeLETsx.
         mapNativeAll.put("1.2.840.10008.1.2",null);  //"ImplicitVRLittleEndian";
         mapNativeAll.put("1.2.840.10008.1.2.1",null);  //"ExplicitVRLittleEndian";
         mapNativeAll.put("1.2.840.10008.1.2.1.99",null);  //"DeflatedExplicitVRLittleEndian";
         mapNativeAll.put("1.2.840.10008.1.2.2",null);  //"ExplicitVRBigEndian";

         // Puts the same key again, which leaves the set unchanged.
         mapNativeAll.put("1.2.840.10008.1.2.1",null);

         //compressable

         mapCompAbleTsx.put( "1.2.840.10008.1.2.4.57",null);  //JPEG Lossless, Non-Hierarchical (Process 14)
         // RLE is absent here although it is in both lossless sets, so isCompressAbleTsx returns
         // false for RLE Lossless.
         mapCompAbleTsx.put( "1.2.840.10008.1.2.4.70",null);   //JPEG Lossless, Non-Hierarchical, First-Order Prediction " + "(Process 14 [Selection Value 1]):"
         mapCompAbleTsx.put( "1.2.840.10008.1.2.4.80",null);   //JPEG-LS Lossless Image Compression
         mapCompAbleTsx.put( "1.2.840.10008.1.2.4.90",null);   //JPEG 2000 Image Compression (Lossless Only)

     }


     public final static String ImplicitVRLittleEndian = "1.2.840.10008.1.2";
     public final static String ExplicitVRLittleEndian = "1.2.840.10008.1.2.1";
     public final static String DeflatedExplicitVRLittleEndian = "1.2.840.10008.1.2.1.99";
     public final static String ExplicitVRBigEndian = "1.2.840.10008.1.2.2";

     
     public final static String JPEGBaseline = "1.2.840.10008.1.2.4.50"; //JPEGBaseline (Process 1):  Default Transfer Syntax for Lossy JPEG 8 Bit Image Compression
     public final static String JPEGExtended = "1.2.840.10008.1.2.4.51"; //JPEG Extended (Process 2 & 4):  Default Transfer Syntax for Lossy JPEG 12 Bit Image Compression (Process 4 only)
     public final static String JPEGLossless14 = "1.2.840.10008.1.2.4.57"; //JPEG Lossless, Non-Hierarchical (Process 14):
     public final static String JPEGLossless = "1.2.840.10008.1.2.4.70"; //JPEG Lossless, Non-Hierarchical, First-Order Prediction " + "(Process 14 [Selection Value 1]):
     public final static String JPEGLSLossless = "1.2.840.10008.1.2.4.80"; //JPEG-LS Lossless Image Compression
     public final static String JPEGLSLossy = "1.2.840.10008.1.2.4.81"; //JPEG-LS Lossy (Near-Lossless) Image Compression
     public final static String JPEG2000Lossless = "1.2.840.10008.1.2.4.90"; //JPEG 2000 Image Compression (Lossless Only)
     public final static String JPEG2000Lossy = "1.2.840.10008.1.2.4.91"; //JPEG 2000 Image Compression
     /**
      * MPEG2 is in none of the maps, so every is... check returns false for it.
      */
     public final static String MPEG2 = "1.2.840.10008.1.2.4.100"; //MPEG2 Main Profile Main Level
     public final static String RLELossless = "1.2.840.10008.1.2.5"; //RLE Lossless

     /**
      * Each check is an exact string match, so a UID with padding or trailing spaces is not found.
      * A null argument returns false, because no null key is ever stored.
      */
     public static boolean isNativeTsx(String tsx)
     {
       return mapNativeAll.containsKey(tsx);
     }
     
     public static boolean isNativeLETsx(String tsx)
     {
       return mapNativeLETsx.containsKey(tsx);
     }
     public static boolean isLossLessTsx(String tsx)
     {
       return mapLossLessTsx.containsKey(tsx);
     }

    public static boolean isLossLessCompressTsx(String tsx)
    {
      return mapLossLessCompTsx.containsKey(tsx);
    }

     public static boolean isLossyCompressTsx(String tsx)
     {
       return mapLossy.containsKey(tsx);
     }

     public static boolean isCompressAbleTsx(String tsx)
     {
       return mapCompAbleTsx.containsKey(tsx);
     }  

   
 }
