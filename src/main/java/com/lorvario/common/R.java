package com.lorvario.common;

public final class R
{    
	private R() {}      
	
    public static final class color
    {
    	private color() {}
    	
        public static int Black = 0x7f050000;
        
        public static int Blue = 0x7f050001;
        
        public static int Cyan = 0x7f050002;
        
        public static int Dark_gray = 0x7f050004;
        
        public static int Gray = 0x7f050005;
        
        public static int Green = 0x7f050006;
        
        public static int Light_gray = 0x7f050007;
        
        public static int Magenta = 0x7f050008;
        
        public static int Red = 0x7f050009;
        
        public static int Transparent = 0x7f05000a;
        
        public static int White = 0x7f05000b;
        
        public static int Yellow =0x7f05000c;
        
        public static int black = 0x7f050031;
        
        public static int black_2 = 0x7f050033;
        
        public static int blue_1 = 0x7f050036;
        
        public static int bt_disable = 0x7f05003f;
        
        public static int bt_normal = 0x7f050040;
        
        public static int bt_pressed = 0x7f050041;
        
        public static int font_black = 0x7f050087;
        
        public static int font_black_1 = 0x7f050088;       

        public static int grey_1 = 0x7f05008c;
        
        public static int grey_2 = 0x7f05008d;
        
        public static int grey_3 = 0x7f05008e;
        
        public static int grey_4 = 0x7f05008f;
        
        public static int grey_5 = 0x7f050090;
        
        public static int grey_6 = 0x7f050091;
        
        public static int grey_7 = 0x7f050092;
        
        public static int grey_8 = 0x7f050093;
               
        public static int orange_3 = 0x7f0502a4;

        public static int white = 0x7f0502ce;
    }
     
    public static final class id
    {
    	private id() {}

        public static int bottom_view = 0x7f080061;
        
        public static int bt_back = 0x7f080066;
        
        public static int bt_photo = 0x7f080068;
        
        public static int img = 0x7f080100;
        
        public static int ivFlashlight = 0x7f08010c;
        
        public static int iv_bar_left = 0x7f080110;
        
        public static int iv_bar_right = 0x7f080111;
        
        public static int iv_network_err = 0x7f080120;
        
        public static int line = 0x7f080137;
        
        public static int main_layout = 0x7f08014e;
        
        public static int previewView = 0x7f0801b7;
        
        public static int progressBar = 0x7f0801b9;
        
        public static int top_view = 0x7f080257;
        
        public static int tv = 0x7f080261;
        
        public static int tv_bar_title = 0x7f080267;
        
        public static int tv_content = 0x7f08026d;
        
        public static int tv_left = 0x7f080273;
        
        public static int tv_network_err = 0x7f080275;
        
        public static int tv_right = 0x7f08027c;
        
        public static int tv_title = 0x7f080282;
        
        public static int view_bar = 0x7f08028f;
        
        public static int view_left = 0x7f08029a;
        
        public static int view_network_err = 0x7f08029b;
        
        public static int view_refresh = 0x7f0802a2;
        
        public static int view_right = 0x7f0802a3;
        
        public static int viewfinderView = 0x7f0802ad;
        
        public static int webView = 0x7f0802b0;
    }
    
    public static final class layout
    {
    	private layout() {}
    
        public static int act_qrcode_scan = 0x7f0b001e;
        
        public static int act_webview = 0x7f0b0021;
        
        public static int dialog_common = 0x7f0b0038;
             
        public static int dialog_progress = 0x7f0b003b;
        
        public static int top_bar = 0x7f0b008a;
    }
    
    public static final class anim
    {
    	private anim() {}

        public static int load_animation = 0x7f01002c;              
    }
    
    public static final class string
    {
    	private string() {}
        
        public static int back = 0x7f100022;
        
        public static int choose_form_album = 0x7f100036;
              
        public static int loading = 0x7f1000b3;
        
        public static int placeholder = 0x7f100125;
        
        public static int refresh = 0x7f100130;
        
        public static int sure = 0x7f10014f;
        
        public static int tip_network_code_err = 0x7f100157;
        
        public static int tip_network_err = 0x7f100158;
        
        public static int tips_scan_qr_code = 0x7f100159;          
    }
    
    public static final class style
    {
    	private style() {}

        public static int ButtonStyle = 0x7f11011b;
        
        public static int dialog_my = 0x7f11044e;

        public static int dialog_no_border = 0x7f11044f;
    }
    
    public static final class drawable
    {
    	private drawable() {}
    	
        public static int img_bar_back = 0x7f0700ce;
        
        public static int img_loading = 0x7f0700d1;
        
        public static int img_network_err = 0x7f0700d2;
        
        public static int img_scan = 0x7f0700d4;
        
        public static int selector_button = 0x7f070125;
                       
        public static int shape_progressbar_blue = 0x7f07012b;      
    }   
}
