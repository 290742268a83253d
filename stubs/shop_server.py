#!/usr/bin/env python3
"""Stand-in for the shop's server, which can't be had here.

Serves the endpoints that the app calls under /myapp/app/, from the data in shop_data.json
(or the file given as the second argument), on 127.0.0.1 at the port given as the first
argument. Requests are multipart/form-data posts; replies are JSON with "status" (1 on success),
"msg" and "information". order_cancel.php changes the stored order line in memory, so that the
next read shows it.

    python3 stubs/shop_server.py 8080 [stubs/shop_data.json]
"""
import json
import os
import re
import sys
import time
from http.server import BaseHTTPRequestHandler, HTTPServer

DATA = {}


def form_parts(content_type, body):
    """The text parts of a multipart/form-data body, by name."""
    match = re.search(r'boundary="?([^";]+)"?', content_type or "")
    parts = {}
    if not match:
        return parts
    for chunk in body.split(b"--" + match.group(1).encode())[1:-1]:
        head, _, value = chunk[2:-2].partition(b"\r\n\r\n")
        name = re.search(rb'name="([^"]*)"', head)
        if name:
            parts[name.group(1).decode()] = value.decode("utf-8")
    return parts


def reply(information=None, status=1, msg=""):
    return {"status": status, "msg": msg, "information": information}


def categories(home_only):
    return reply([{k: c[k] for k in ("id", "name", "img_url")}
                  for c in DATA["categories"] if c["home"] or not home_only])


def category_home(p):
    products = [dict(x) for x in DATA["products"] if x["cat_id"] == p.get("catid")]
    if not products:
        return reply(status=0, msg="No products in this category")
    for x in products:
        del x["cat_id"]
    return reply(products[:10])


def user_address(p):
    user = DATA["users"].get(p.get("user_id"))
    if user is None:
        return reply(status=0, msg="User not found")
    return reply({"default_address": user["default_address"],
                  "address_details": user["addresses"],
                  "deliverytime": DATA["deliverytime"]})


def find_order(user_id, order_id):
    for order in DATA["orders"]:
        if order["user_id"] == user_id and order["orderid"] == order_id:
            return order
    return None


def order_lines(p):
    order = find_order(p.get("user_id"), p.get("order_id"))
    if order is None:
        return reply(status=0, msg="Order not found")
    return reply([dict(line, orderid=order["orderid"], order_status=order["order_status"])
                  for line in order["lines"]])


def order_cancel(p):
    order = find_order(p.get("userid"), p.get("orderid"))
    line = next((x for x in order["lines"] if x["prod_id"] == p.get("prodid")), None) if order else None
    if line is None:
        return reply(status=0, msg="Order line not found")
    if line["prod_status"] != "" or order["order_status"] not in ("Placed", "Completed"):
        return reply(status=0, msg="This item can not be changed")
    returning = order["order_status"] == "Completed"
    line["prod_status"] = "Return_init" if returning else "cancel"
    line["status_date"] = time.strftime("%d-%m-%Y")
    return reply(status=1, msg="Return request sent" if returning else "Item cancelled")


def about_us(p):
    if not DATA.get("aboutus"):
        return reply(status=2, msg="No information yet")
    return reply(DATA["aboutus"])


ENDPOINTS = {
    "get_aboutus.php": about_us,
    "getcategory.php": lambda p: categories(True),
    "getcategory_full.php": lambda p: categories(False),
    "getcategory_home2.php": category_home,
    "getUserAddress.php": user_address,
    "getorderhistoryproddetails2.php": order_lines,
    "order_cancel.php": order_cancel,
}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        endpoint = ENDPOINTS.get(self.path.rsplit("/", 1)[-1]) if self.path.startswith("/myapp/app/") else None
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        if endpoint is None:
            self.send_error(404)
            return
        answer = json.dumps(endpoint(form_parts(self.headers.get("Content-Type"), body))).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(answer)))
        self.end_headers()
        self.wfile.write(answer)

    def log_message(self, fmt, *args):
        sys.stderr.write("stub: " + fmt % args + "\n")


if __name__ == "__main__":
    data_file = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), "shop_data.json")
    with open(data_file, encoding="utf-8") as f:
        DATA = json.load(f)
    server = HTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    print("listening on 127.0.0.1:%d" % server.server_port, flush=True)
    server.serve_forever()
